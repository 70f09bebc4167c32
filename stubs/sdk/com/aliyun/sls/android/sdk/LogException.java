// Stand-in for the Aliyun SLS log SDK (not served by any registry here): a failed
// log request.
package com.aliyun.sls.android.sdk;

public class LogException extends Exception {
    public LogException(String errorCode, String message) {
        super(errorCode + ": " + message);
    }
}
