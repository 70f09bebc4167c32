// Stand-in for the old Huawei HMS SDK (not served by any registry here): why a connect failed.
package com.huawei.hms.api;

public class ConnectionResult {
    /** This stand-in's only failure: connect() on a client built without any API. */
    static final int NO_API = 1;

    private final int errorCode;

    ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
