package model.Bean;

/**
 * Reply of a registration: the new user.
 */
public class RegisterResp {

    private int code;
    /**
     * Null until set, and nothing here ties the code value to data being present, so check data
     * for null before reading from it.
     */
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
         * babyname and headImage are stored unchanged; id and userType read 0 when never set, and
         * that cannot be told apart from a real 0.
         */
        private String babyname;
        private String headImage;
        private int id;
        private int userType;

        public String getBabyname() {
            return babyname;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getId() {
            return id;
        }

        public int getUserType() {
            return userType;
        }

        public void setBabyname(String babyname) {
            this.babyname = babyname;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
