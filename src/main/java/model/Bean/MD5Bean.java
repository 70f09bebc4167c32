/*
 * Wraps a single signKey string inside a DataBean. getData() returns null until setData is called,
 * and signKey stays null until it is set.
 */
package model.Bean;

/**
 * The secret key the app signs its requests with.
 */
public class MD5Bean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String signKey;

        public String getSignKey() {
            return signKey;
        }

        public void setSignKey(String signKey) {
            this.signKey = signKey;
        }
    }
}
