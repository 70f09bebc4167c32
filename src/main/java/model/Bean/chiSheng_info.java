package model.Bean;

import java.io.Serializable;

/**
 * Holds recording-quality values: clip and snr as doubles, and a tip id and volume as integers,
 * with plain accessors.
 */
public class chiSheng_info implements Serializable {

    private double clip;
    private double snr;
    private int tipId;
    private int volume;

    public double getClip() {
        return clip;
    }

    public void setClip(double clip) {
        this.clip = clip;
    }

    public double getSnr() {
        return snr;
    }

    public void setSnr(double snr) {
        this.snr = snr;
    }

    public int getTipId() {
        return tipId;
    }

    public void setTipId(int tipId) {
        this.tipId = tipId;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
