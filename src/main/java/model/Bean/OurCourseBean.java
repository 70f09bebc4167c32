package model.Bean;

import java.util.List;

/**
 * 我的课程: the course records of the user.
 */
public class OurCourseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int classId;
        private String className;
        private int classType;
        /**
         * Typed String while createTime is a long, so comparing the two first needs closeTime
         * parsed into the same form; that parsing is not done here.
         */
        private String closeTime;
        private CoursesBean courses;
        private long createTime;
        private int id;
        /**
         * Its element type belongs to LessonRecordBean, so any change to that class changes what
         * this list holds. It is null, not empty, until setLessonRecords runs.
         */
        private List<LessonRecordBean.DataBean> lessonRecords;
        /**
         * A String rather than a number or a boolean; this class does not parse it.
         */
        private String lessonUnlock;
        private int status;
        /**
         * Not derived from lessonRecords or courses.lessonsCount; it holds whatever int was set. A
         * ratio studyLessonsTotal * 100 / lessonsCount with 4 and 16 gives 25, and it throws
         * ArithmeticException when lessonsCount is 0.
         */
        private int studyLessonsTotal;
        /**
         * A primitive boolean, so a record that never had setTop called reads false. Its accessor
         * follows the isTop naming used for booleans.
         */
        private boolean top;

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public int getClassType() {
            return classType;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public CoursesBean getCourses() {
            return courses;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public List<LessonRecordBean.DataBean> getLessonRecords() {
            return lessonRecords;
        }

        public String getLessonUnlock() {
            return lessonUnlock;
        }

        public int getStatus() {
            return status;
        }

        public int getStudyLessonsTotal() {
            return studyLessonsTotal;
        }

        public boolean isTop() {
            return top;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setClassType(int classType) {
            this.classType = classType;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public void setCourses(CoursesBean courses) {
            this.courses = courses;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLessonRecords(List<LessonRecordBean.DataBean> lessonRecords) {
            this.lessonRecords = lessonRecords;
        }

        public void setLessonUnlock(String lessonUnlock) {
            this.lessonUnlock = lessonUnlock;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStudyLessonsTotal(int studyLessonsTotal) {
            this.studyLessonsTotal = studyLessonsTotal;
        }

        public void setTop(boolean top) {
            this.top = top;
        }

        /**
         * A separate type from OrderDetailBean.DataBean.CourseBean, although both have
         * coverImageLarge, id, lessonsCount, name and type. Values move between them only by
         * copying field by field.
         */
        public static class CoursesBean {

            private String coverImageLarge;
            private int id;
            private int lessonsCount;
            private String name;
            private int type;

            public String getCoverImageLarge() {
                return coverImageLarge;
            }

            public int getId() {
                return id;
            }

            public int getLessonsCount() {
                return lessonsCount;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public void setCoverImageLarge(String coverImageLarge) {
                this.coverImageLarge = coverImageLarge;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLessonsCount(int lessonsCount) {
                this.lessonsCount = lessonsCount;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
