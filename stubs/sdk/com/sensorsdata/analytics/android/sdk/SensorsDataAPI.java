// Stand-in for the SensorsData analytics SDK (not served by any registry here): keeps ids in memory,
// sends no event anywhere.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The analytics entry point. The anonymous id is made once per process and stays the same; login
 * sets the login id; ignored auto-track classes are remembered. Events and profile properties are
 * accepted and dropped, as there is no server to send them to.
 */
public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    /**
     * A new random UUID every process; the SensorsData SDK keeps its anonymous id stored across
     * app launches.
     */
    private final String anonymousId = UUID.randomUUID().toString();
    private final Set<Class<?>> ignoredAutoTrack = new HashSet<>();
    private String loginId;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public synchronized String getAnonymousId() {
        return anonymousId;
    }

    public synchronized void login(String loginId) {
        if (loginId != null && loginId.length() > 0) {
            this.loginId = loginId;
        }
    }

    public synchronized void ignoreAutoTrackActivity(Class<?> activity) {
        if (activity != null) {
            ignoredAutoTrack.add(activity);
        }
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void trackViewScreen(String url, JSONObject properties) {
    }

    public void profileSet(JSONObject properties) {
    }
}
