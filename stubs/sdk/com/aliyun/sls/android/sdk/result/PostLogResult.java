// Stand-in for the Aliyun SLS log SDK (not served by any registry here): the answer to
// a stored log group.
package com.aliyun.sls.android.sdk.result;

public class PostLogResult {
    private final int statusCode;
    private final int storedLogs;

    public PostLogResult(int statusCode, int storedLogs) {
        this.statusCode = statusCode;
        this.storedLogs = storedLogs;
    }

    @Override
    public String toString() {
        return "PostLogResult{statusCode=" + statusCode + ", storedLogs=" + storedLogs + "}";
    }
}
