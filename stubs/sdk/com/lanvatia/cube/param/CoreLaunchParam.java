// Stand-in for the speech evaluation engine SDK (com.lanvatia, not served by any registry here): what one
// recording is evaluated against and which parts the result carries.
package com.lanvatia.cube.param;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.param.request.ScoreParam;
import com.lanvatia.cube.pattern.RefText;

public class CoreLaunchParam {
    private final boolean online;
    private final CoreType coreType;
    private final String refText;
    private final RefText refTextPattern;
    private boolean vadEnable;
    private final ScoreParam request = new ScoreParam();
    private boolean wordDetails;
    private String lmForEnPredScore;
    private float precision = 1f;
    private boolean soundIntensityEnable;

    public CoreLaunchParam(boolean online, CoreType coreType, String refText, boolean vadEnable) {
        this.online = online;
        this.coreType = coreType;
        this.refText = refText;
        this.refTextPattern = null;
        this.vadEnable = vadEnable;
    }

    public CoreLaunchParam(boolean online, CoreType coreType, RefText refText, boolean vadEnable) {
        this.online = online;
        this.coreType = coreType;
        this.refText = null;
        this.refTextPattern = refText;
        this.vadEnable = vadEnable;
    }

    public CoreType getCoreType() {
        return coreType;
    }

    public String getRefText() {
        return refText;
    }

    public RefText getRefTextPattern() {
        return refTextPattern;
    }

    public ScoreParam getRequest() {
        return request;
    }

    public void setVadEnable(boolean vadEnable) {
        this.vadEnable = vadEnable;
    }

    public boolean isWordDetails() {
        return wordDetails;
    }

    public void setClientParamsExtWordDetailsForEnPredScore(boolean wordDetails) {
        this.wordDetails = wordDetails;
    }

    public String getLmForEnPredScore() {
        return lmForEnPredScore;
    }

    public void setLmForEnPredScore(String lm) {
        this.lmForEnPredScore = lm;
    }

    public void setPrecision(float precision) {
        this.precision = precision;
    }

    public boolean isSoundIntensityEnable() {
        return soundIntensityEnable;
    }

    public void setSoundIntensityEnable(boolean soundIntensityEnable) {
        this.soundIntensityEnable = soundIntensityEnable;
    }

    @Override
    public String toString() {
        return "CoreLaunchParam{online=" + online + ", coreType=" + coreType + ", refText=" + refText
                + ", vad=" + vadEnable + ", precision=" + precision + "}";
    }
}
