package model.Bean;

import java.util.List;

/**
 * 学员卡: the student cards of the user.
 */
public class StudentCardBean {

    /**
     * Returned by reference, not copied, and null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * courseName and name default to null.
         */
        private String courseName;
        /**
         * createTime and endTime are longs stored as given; nothing checks that endTime comes
         * after createTime, and both read 0 when never set.
         */
        private long createTime;
        private long endTime;
        private int id;
        private String name;

        public String getCourseName() {
            return courseName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
