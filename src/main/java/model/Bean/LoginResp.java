/*
 * Holds a login result as an int code, a msg string and a DataBean carrying the access token. A
 * caller reads getData().getAccess_token() after checking that data is not null.
 */
package model.Bean;

/**
 * Reply of a login: the access token.
 */
public class LoginResp {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * Stays null until setAccess_token is called; the accessors keep the underscore in their
         * names.
         */
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
    }
}
