/*
 * Holds a code and, under data, two strings, accid and token. code reads 0 and data reads null
 * when never set, so callers test data before reading either string.
 */
package model.Bean;

/**
 * The instant-messaging account (accid and token) of the user.
 */
public class IMInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String accid;
        /**
         * Stored and returned exactly as given, with no masking in the getter.
         */
        private String token;

        public String getAccid() {
            return accid;
        }

        public String getToken() {
            return token;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
