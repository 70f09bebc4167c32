// Stand-in for the CC video VOD SDK (not served by any registry here): the error a CC player reports.
package com.bokecc.sdk.mobile.exception;

public class HuodeException extends Exception {
    private final int errorCode;

    public HuodeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getIntErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "HuodeException{code=" + errorCode + ", message=" + getMessage() + "}";
    }
}
