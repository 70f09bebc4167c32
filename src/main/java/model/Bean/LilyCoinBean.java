/*
 * Carries an int code and a list of DataBean records. Each record has a lesson name, an int total,
 * an int type, and creation and update times as longs. The list reference is kept exactly as
 * passed in, and every numeric field reads 0 until set.
 */
package model.Bean;

import java.util.List;

/**
 * 莉莉币 records (bills) of the user.
 */
public class LilyCoinBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * createTime and updateTime are longs, so they can hold values beyond the int range; this
         * class gives them no unit or time zone.
         */
        private long createTime;
        private String lessonName;
        private int total;
        private int type;
        private long updateTime;

        public long getCreateTime() {
            return createTime;
        }

        public String getLessonName() {
            return lessonName;
        }

        public int getTotal() {
            return total;
        }

        public int getType() {
            return type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
