/*
 * Holds a server reply made of an integer code, a message and one nested Tip record. Tip carries
 * plain data: text, course-level values, creator, creation time, location and a status flag. Every
 * member is a bare getter or setter with no checks or conversions.
 */
package model.Bean;

/**
 * 点睛信息
 */
public class TipBean {

    private int code;
    private Tip data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Tip getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Tip data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Tip is an inner, non-static class, so code that builds one directly needs an existing
     * TipBean, as in outer.new Tip(); each Tip also keeps a reference to that enclosing TipBean.
     */
    public class Tip {

        private String content;
        private int courseLevelId;
        private int courseLevelName;
        private int createId;
        private String createName;
        private String createTime;
        private int id;
        private int location;
        private boolean status;

        public String getContent() {
            return content;
        }

        public int getCourseLevelId() {
            return courseLevelId;
        }

        public int getCourseLevelName() {
            return courseLevelName;
        }

        public int getCreateId() {
            return createId;
        }

        public String getCreateName() {
            return createName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getLocation() {
            return location;
        }

        /**
         * The boolean getter uses the is- prefix, so bean-style tools see this property as status
         * rather than isStatus.
         */
        public boolean isStatus() {
            return status;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCourseLevelId(int courseLevelId) {
            this.courseLevelId = courseLevelId;
        }

        public void setCourseLevelName(int courseLevelName) {
            this.courseLevelName = courseLevelName;
        }

        public void setCreateId(int createId) {
            this.createId = createId;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
