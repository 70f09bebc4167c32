/*
 * Stores one record under data: its id, status, class name, two long times, and a nested
 * CoursesBean whose only field is the course id. Reading the course id takes
 * getData().getCourses().getId(), and both data and courses can be null along the way.
 */
package model.Bean;

/**
 * The course record (enrolment) of the user in one course.
 */
public class CourseRecordIdBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * beginLessonTime and studyStartTime are longs with no unit fixed here, and both read 0
         * when never set.
         */
        private long beginLessonTime;
        private String className;
        private CoursesBean courses;
        /**
         * This is the record's own id. The course's id is held apart in courses, so the two must
         * not be swapped.
         */
        private int id;
        /**
         * An int code whose meaning this class does not fix. It is 0 when never set.
         */
        private int status;
        private long studyStartTime;

        public long getBeginLessonTime() {
            return beginLessonTime;
        }

        public String getClassName() {
            return className;
        }

        public CoursesBean getCourses() {
            return courses;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public long getStudyStartTime() {
            return studyStartTime;
        }

        public void setBeginLessonTime(long beginLessonTime) {
            this.beginLessonTime = beginLessonTime;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setCourses(CoursesBean courses) {
            this.courses = courses;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStudyStartTime(long studyStartTime) {
            this.studyStartTime = studyStartTime;
        }

        public static class CoursesBean {

            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
