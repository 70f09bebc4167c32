package model.Bean;

import java.util.List;

/**
 * The offline class times of a class with their lessons and the records of the student.
 */
public class OfflineLessonBean {

    /**
     * Null, not an empty list, until setData runs, so iterating getData() directly can throw
     * NullPointerException.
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
         * Independent of classTimesStuRecordList: nothing here keeps the two lists the same length
         * or links an entry in one to an entry in the other by index.
         */
        private List<ClassTimesLessonListBean> classTimesLessonList;
        private List<ClassTimesStuRecordListBean> classTimesStuRecordList;
        private int id;
        private String name;
        /**
         * A String, unlike the int id, so ordering entries by it is textual: "10" sorts before
         * "9".
         */
        private String number;
        private int type;

        public List<ClassTimesLessonListBean> getClassTimesLessonList() {
            return classTimesLessonList;
        }

        public List<ClassTimesStuRecordListBean> getClassTimesStuRecordList() {
            return classTimesStuRecordList;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public int getType() {
            return type;
        }

        public void setClassTimesLessonList(List<ClassTimesLessonListBean> classTimesLessonList) {
            this.classTimesLessonList = classTimesLessonList;
        }

        public void setClassTimesStuRecordList(List<ClassTimesStuRecordListBean> classTimesStuRecordList) {
            this.classTimesStuRecordList = classTimesStuRecordList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setType(int type) {
            this.type = type;
        }

        public static class ClassTimesLessonListBean {

            private String coverImageSmall;
            private String lessonName;

            public String getCoverImageSmall() {
                return coverImageSmall;
            }

            public String getLessonName() {
                return lessonName;
            }

            public void setCoverImageSmall(String coverImageSmall) {
                this.coverImageSmall = coverImageSmall;
            }

            public void setLessonName(String lessonName) {
                this.lessonName = lessonName;
            }
        }

        public static class ClassTimesStuRecordListBean {

            private int status;
            private int teacherScore;
            /**
             * A long, so it keeps values larger than an int can hold. Its zero default cannot be
             * told apart from a value that was set to 0.
             */
            private long updateTime;

            public int getStatus() {
                return status;
            }

            public int getTeacherScore() {
                return teacherScore;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTeacherScore(int teacherScore) {
                this.teacherScore = teacherScore;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
