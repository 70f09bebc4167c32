/*
 * A flat reply of code, data and message. data stays a raw string that this class never parses,
 * and code reads 0 when never set.
 */
package model.Bean;

/**
 * Signed upload policy for evaluation audio; data is the policy text.
 */
public class EvaluationSignature {

    private int code;
    private String data;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
