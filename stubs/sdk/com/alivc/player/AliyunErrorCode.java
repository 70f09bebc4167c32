// Stand-in for the Aliyun VOD player SDK, old API (not served by any registry here): the error codes
// the stand-in player reports.
package com.alivc.player;

public enum AliyunErrorCode {
    ALIVC_ERR_ILLEGALSTATUS(4001),
    ALIVC_ERR_INVALID_INPUTFILE(4003);

    private final int code;

    AliyunErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
