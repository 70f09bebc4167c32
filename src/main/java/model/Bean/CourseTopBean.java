/*
 * A flat code-and-message reply with no nested data. code reads 0 and msg reads null when never
 * set.
 */
package model.Bean;

/**
 * Reply of the request that pins a course record to the top.
 */
public class CourseTopBean {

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
