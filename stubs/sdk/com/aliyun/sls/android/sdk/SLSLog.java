// Stand-in for the Aliyun SLS log SDK (not served by any registry here): the SDK's own
// logging switch.
package com.aliyun.sls.android.sdk;

public final class SLSLog {
    private static volatile boolean enabled;

    private SLSLog() {
    }

    public static void enableLog() {
        enabled = true;
    }

    static void log(String message) {
        if (enabled) {
            android.util.Log.d("SLSLog", message);
        }
    }
}
