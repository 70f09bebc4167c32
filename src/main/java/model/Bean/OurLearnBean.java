package model.Bean;

import java.util.List;

/**
 * The lesson records of a course record (lessonrecord/all).
 */
public class OurLearnBean {

    /**
     * Null, not empty, until setData runs. The getter returns the stored list itself, so callers
     * that reorder it reorder the bean's data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int classProgressId;
        /**
         * count, elementsCount and learnCount are three separate ints with no relation enforced. A
         * ratio such as learnCount * 100 / elementsCount with 3 and 12 gives 25, and an
         * elementsCount of 0 throws ArithmeticException.
         */
        private int count;
        private int elementsCount;
        private int id;
        /**
         * isAnswer and isReport are ints, not booleans, so they are tested by comparing them to a
         * number; an unset value reads 0.
         */
        private int isAnswer;
        private int isReport;
        private int learnCount;
        private int learnStatus;
        private LessonsBean lessons;
        /**
         * score is an int while scoreLevel is a String. The two are stored apart, and scoreLevel
         * is not computed from score here.
         */
        private int score;
        private String scoreLevel;
        /**
         * Distinct from status below; both are ints and both read 0 when never set.
         */
        private int start;
        private int status;
        /**
         * taskLockStatus, status, learnStatus and type are all plain ints with no constants here,
         * so every code value comes from whoever sets them.
         */
        private int taskLockStatus;
        private int type;
        /**
         * A long, so it holds values beyond Integer.MAX_VALUE (2147483647); 0 is also its unset
         * value.
         */
        private long updateTime;

        public int getClassProgressId() {
            return classProgressId;
        }

        public int getCount() {
            return count;
        }

        public int getElementsCount() {
            return elementsCount;
        }

        public int getId() {
            return id;
        }

        public int getIsAnswer() {
            return isAnswer;
        }

        public int getIsReport() {
            return isReport;
        }

        public int getLearnCount() {
            return learnCount;
        }

        public int getLearnStatus() {
            return learnStatus;
        }

        public LessonsBean getLessons() {
            return lessons;
        }

        public int getScore() {
            return score;
        }

        public String getScoreLevel() {
            return scoreLevel;
        }

        public int getStart() {
            return start;
        }

        public int getStatus() {
            return status;
        }

        public int getTaskLockStatus() {
            return taskLockStatus;
        }

        public int getType() {
            return type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setClassProgressId(int classProgressId) {
            this.classProgressId = classProgressId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setElementsCount(int elementsCount) {
            this.elementsCount = elementsCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsAnswer(int isAnswer) {
            this.isAnswer = isAnswer;
        }

        public void setIsReport(int isReport) {
            this.isReport = isReport;
        }

        public void setLearnCount(int learnCount) {
            this.learnCount = learnCount;
        }

        public void setLearnStatus(int learnStatus) {
            this.learnStatus = learnStatus;
        }

        public void setLessons(LessonsBean lessons) {
            this.lessons = lessons;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setScoreLevel(String scoreLevel) {
            this.scoreLevel = scoreLevel;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTaskLockStatus(int taskLockStatus) {
            this.taskLockStatus = taskLockStatus;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Separate from the lesson types in OfflineLessonBean and OrderBean, although it also has
         * coverImageSmall and name; it adds id and type.
         */
        public static class LessonsBean {

            private String coverImageSmall;
            private int id;
            private String name;
            private int type;

            public String getCoverImageSmall() {
                return coverImageSmall;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public void setCoverImageSmall(String coverImageSmall) {
                this.coverImageSmall = coverImageSmall;
            }

            public void setId(int id) {
                this.id = id;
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
