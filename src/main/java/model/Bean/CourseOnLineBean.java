/*
 * Holds data, then result, a list of lessons, each with class name, course id, small cover, lesson
 * name and unlock time. Readers walk getData().getResult() and then each ResultBean. Both data and
 * result start null. No ordering or filtering happens here, so the list keeps whatever order it
 * was given in.
 */
package model.Bean;

import java.util.List;

/**
 * The online lessons of the user that unlock next.
 */
public class CourseOnLineBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set. The getter returns this same list reference, not a copy.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private String className;
            /**
             * An int, so it reads 0 when never set.
             */
            private int coursesId;
            private String coverImageSmall;
            private String lessonsName;
            /**
             * Kept as a string, unlike the long time fields in CourseRecordIdBean. No parsing is
             * done here.
             */
            private String unlockTime;

            public String getClassName() {
                return className;
            }

            public int getCoursesId() {
                return coursesId;
            }

            public String getCoverImageSmall() {
                return coverImageSmall;
            }

            public String getLessonsName() {
                return lessonsName;
            }

            public String getUnlockTime() {
                return unlockTime;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public void setCoursesId(int coursesId) {
                this.coursesId = coursesId;
            }

            public void setCoverImageSmall(String coverImageSmall) {
                this.coverImageSmall = coverImageSmall;
            }

            public void setLessonsName(String lessonsName) {
                this.lessonsName = lessonsName;
            }

            public void setUnlockTime(String unlockTime) {
                this.unlockTime = unlockTime;
            }
        }
    }
}
