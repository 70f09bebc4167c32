/*
 * A flat code-and-message reply with nothing nested. code reads 0 and msg reads null when never
 * set.
 */
package model.Bean;

/**
 * Reply of the request that marks a message read.
 */
public class InfoStatusBean {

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
