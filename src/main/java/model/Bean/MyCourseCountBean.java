package model.Bean;

/**
 * How many lessons of a course the user has learned.
 */
public class MyCourseCountBean {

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

        private int learnLessonCount;
        /**
         * Used as a divisor, this needs multiplying before dividing in int math: 3 * 100 / 10
         * gives 30, while 3 / 10 * 100 gives 0. A lessonCount of 0 makes either form throw
         * ArithmeticException.
         */
        private int lessonCount;
        private int lessonCurrent;

        public int getLearnLessonCount() {
            return learnLessonCount;
        }

        public int getLessonCount() {
            return lessonCount;
        }

        public int getLessonCurrent() {
            return lessonCurrent;
        }

        public void setLearnLessonCount(int learnLessonCount) {
            this.learnLessonCount = learnLessonCount;
        }

        public void setLessonCount(int lessonCount) {
            this.lessonCount = lessonCount;
        }

        public void setLessonCurrent(int lessonCurrent) {
            this.lessonCurrent = lessonCurrent;
        }
    }
}
