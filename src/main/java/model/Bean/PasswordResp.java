/*
 * Keeps the code and message a reset reply carries, written and read only through its accessors.
 */
package model.Bean;

/**
 * Reply of the forgotten-password reset.
 */
public class PasswordResp {

    /**
     * Zero until set.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
