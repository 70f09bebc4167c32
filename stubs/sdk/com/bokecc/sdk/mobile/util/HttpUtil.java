// Stand-in for the CC video VOD SDK (not served by any registry here): only the version string the
// app logs.
package com.bokecc.sdk.mobile.util;

public class HttpUtil {
    /**
     * A fixed word, not the real SDK's version number.
     */
    public static final String SDK_VERSION = "stand-in";

    private HttpUtil() {
    }
}
