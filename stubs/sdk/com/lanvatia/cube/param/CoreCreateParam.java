// Stand-in for the speech evaluation engine SDK (com.lanvatia, not served by any registry here): how an
// engine is created: online (server) or offline (the listed native resources).
package com.lanvatia.cube.param;

import com.lanvatia.AIConfig;
import com.lanvatia.core.CoreType;
import com.lanvatia.cube.NativeResource;

import java.util.ArrayList;
import java.util.List;

public class CoreCreateParam {
    private final boolean online;
    private final String serverUrl;
    private final List<NativeResource> nativeResources;
    private final boolean vadEnable;
    private int cloudConnectTimeout;
    private int cloudServerTimeout;
    private boolean profEnable;
    private String profOutput;
    private int vadSpeechLowSeek;

    public CoreCreateParam(String serverUrl, int cloudConnectTimeout, int cloudServerTimeout, boolean vadEnable) {
        this.online = true;
        this.serverUrl = serverUrl;
        this.nativeResources = new ArrayList<>();
        this.cloudConnectTimeout = cloudConnectTimeout;
        this.cloudServerTimeout = cloudServerTimeout;
        this.vadEnable = vadEnable;
    }

    public CoreCreateParam(List<NativeResource> nativeResources, boolean vadEnable) {
        this.online = false;
        this.serverUrl = null;
        this.nativeResources = nativeResources == null ? new ArrayList<NativeResource>() : new ArrayList<>(nativeResources);
        this.vadEnable = vadEnable;
    }

    public String getAppKey() {
        return AIConfig.getInstance().getAppKey();
    }

    public boolean isOnline() {
        return online;
    }

    /** An online engine evaluates every kind; an offline one only the kinds of its native resources. */
    public boolean supports(CoreType coreType) {
        if (online) {
            return true;
        }
        for (NativeResource resource : nativeResources) {
            if (resource.getCoreType() == coreType) {
                return true;
            }
        }
        return false;
    }

    public void setCloudConnectTimeout(int seconds) {
        cloudConnectTimeout = seconds;
    }

    public void setCloudServerTimeout(int seconds) {
        cloudServerTimeout = seconds;
    }

    public void setProfEnable(boolean profEnable) {
        this.profEnable = profEnable;
    }

    public void setProfOutput(String profOutput) {
        this.profOutput = profOutput;
    }

    public void setVadSpeechLowSeek(int ms) {
        vadSpeechLowSeek = ms;
    }
}
