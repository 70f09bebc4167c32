/*
 * Holds a learning-progress result as nested plain data. At the top are an int code, a message and
 * a list of DataBean entries. Each entry carries four counters and two record lists, one of
 * OnLineClassRecode and one of UnderlineClassRecode. Each OnLineClassRecode in turn holds a single
 * LessonRecord. Every method only stores or returns a field, with no checks or conversion. The
 * nested classes are static, so each can be created without an AllLearnBean instance.
 */
package model.Bean;

import java.util.List;

public class AllLearnBean {

    /**
     * Status code as stored. A fresh instance reads 0 until setCode runs, which cannot be told
     * apart from a real zero.
     */
    private int code;
    /**
     * Message text. It is null until set.
     */
    private String msg;
    /**
     * Outer list of entries. It is null on a fresh instance, so code that iterates it must handle
     * null as well as an empty list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it show up in
     * this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes the caller makes to that list
     * are seen here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the outer data list: four int counters plus the two record lists.
     */
    public static class DataBean {

        /**
         * This field and the three counters below are primitive ints, so an unset value reads as
         * 0, the same as a real zero.
         */
        private int classTimeStatus;
        private int cycle;
        private int learnCount;
        private int lessonsCount;
        /**
         * Records of type OnLineClassRecode. The field is null until set, which is a separate case
         * from an empty list.
         */
        private List<OnLineClassRecode> onlineClassArr;
        /**
         * Records of type UnderlineClassRecode. Like the list above, it is null until set.
         */
        private List<UnderlineClassRecode> underlineClassArr;

        public int getClassTimeStatus() {
            return classTimeStatus;
        }

        public int getCycle() {
            return cycle;
        }

        public int getLearnCount() {
            return learnCount;
        }

        public int getLessonsCount() {
            return lessonsCount;
        }

        /**
         * Returns the live list, so edits through it change this entry.
         */
        public List<OnLineClassRecode> getOnlineClassArr() {
            return onlineClassArr;
        }

        public List<UnderlineClassRecode> getUnderlineClassArr() {
            return underlineClassArr;
        }

        public void setClassTimeStatus(int classTimeStatus) {
            this.classTimeStatus = classTimeStatus;
        }

        public void setCycle(int cycle) {
            this.cycle = cycle;
        }

        public void setLearnCount(int learnCount) {
            this.learnCount = learnCount;
        }

        public void setLessonsCount(int lessonsCount) {
            this.lessonsCount = lessonsCount;
        }

        public void setOnlineClassArr(List<OnLineClassRecode> onlineClassArr) {
            this.onlineClassArr = onlineClassArr;
        }

        public void setUnderlineClassArr(List<UnderlineClassRecode> underlineClassArr) {
            this.underlineClassArr = underlineClassArr;
        }

    }

    /**
     * Per-lesson record reached through the lessonRecord field of an OnLineClassRecode. Every
     * field except scoreLevel is an int.
     */
    public static class LessonRecord {

        private int courseId;
        private int elementsCount;
        /**
         * isAnswer and isReport are ints rather than booleans, so any int is accepted. The code
         * gives no meaning to particular values.
         */
        private int isAnswer;
        private int isReport;
        private int learnCount;
        private int lessonRecordId;
        /**
         * The numeric score and the text scoreLevel are stored independently, and nothing here
         * keeps them consistent.
         */
        private int score;
        private String scoreLevel;
        private int start;
        private int status;

        public int getCourseId() {
            return courseId;
        }

        public int getElementsCount() {
            return elementsCount;
        }

        /**
         * The getter reads getIsAnswer because the field itself begins with "is". Under JavaBean
         * naming the property is therefore isAnswer.
         */
        public int getIsAnswer() {
            return isAnswer;
        }

        public int getIsReport() {
            return isReport;
        }

        public int getLearnCount() {
            return learnCount;
        }

        public int getLessonRecordId() {
            return lessonRecordId;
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

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setElementsCount(int elementsCount) {
            this.elementsCount = elementsCount;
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

        public void setLessonRecordId(int lessonRecordId) {
            this.lessonRecordId = lessonRecordId;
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
    }

    /**
     * One online class record: numeric and text identifiers, display strings and one nested
     * LessonRecord.
     */
    public static class OnLineClassRecode {

        private int classProgressId;
        private int courseId;
        private String coverImageSmall;
        /**
         * lessonId is a String, while courseId and classProgressId are ints, so comparing these
         * IDs with numeric ones needs a conversion.
         */
        private String lessonId;
        private String lessonName;
        /**
         * Nested LessonRecord. It is null until set, so its fields can be read only after a null
         * check.
         */
        private LessonRecord lessonRecord;
        private int lessonType;
        private int lessonsDuration;
        /**
         * lockTime and unlockTime are kept as raw strings. Nothing here parses them or checks
         * their order.
         */
        private String lockTime;
        private String unlockTime;

        public int getClassProgressId() {
            return classProgressId;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getCoverImageSmall() {
            return coverImageSmall;
        }

        public String getLessonId() {
            return lessonId;
        }

        public String getLessonName() {
            return lessonName;
        }

        public LessonRecord getLessonRecord() {
            return lessonRecord;
        }

        public int getLessonType() {
            return lessonType;
        }

        public int getLessonsDuration() {
            return lessonsDuration;
        }

        public String getLockTime() {
            return lockTime;
        }

        public String getUnlockTime() {
            return unlockTime;
        }

        public void setClassProgressId(int classProgressId) {
            this.classProgressId = classProgressId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCoverImageSmall(String coverImageSmall) {
            this.coverImageSmall = coverImageSmall;
        }

        public void setLessonId(String lessonId) {
            this.lessonId = lessonId;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }

        public void setLessonRecord(LessonRecord lessonRecord) {
            this.lessonRecord = lessonRecord;
        }

        public void setLessonType(int lessonType) {
            this.lessonType = lessonType;
        }

        public void setLessonsDuration(int lessonsDuration) {
            this.lessonsDuration = lessonsDuration;
        }

        public void setLockTime(String lockTime) {
            this.lockTime = lockTime;
        }

        public void setUnlockTime(String unlockTime) {
            this.unlockTime = unlockTime;
        }

    }

    /**
     * Offline-type record. classId is the only int field; every other field is a String, including
     * score and status, which are ints in LessonRecord.
     */
    public static class UnderlineClassRecode {

        private int classId;
        private String className;
        private String classTime;
        private String classTimesId;
        private String coursesName;
        private String coverImageLarge;
        private String coverImageSmall;
        /**
         * Score is held as text, so numeric use needs parsing by the reader, and that reader must
         * handle null or non-numeric values.
         */
        private String score;
        private String scoreDetails;
        private String status;
        private String type;

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getClassTime() {
            return classTime;
        }

        public String getClassTimesId() {
            return classTimesId;
        }

        public String getCoursesName() {
            return coursesName;
        }

        public String getCoverImageLarge() {
            return coverImageLarge;
        }

        public String getCoverImageSmall() {
            return coverImageSmall;
        }

        public String getScore() {
            return score;
        }

        public String getScoreDetails() {
            return scoreDetails;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setClassTime(String classTime) {
            this.classTime = classTime;
        }

        public void setClassTimesId(String classTimesId) {
            this.classTimesId = classTimesId;
        }

        public void setCoursesName(String coursesName) {
            this.coursesName = coursesName;
        }

        public void setCoverImageLarge(String coverImageLarge) {
            this.coverImageLarge = coverImageLarge;
        }

        public void setCoverImageSmall(String coverImageSmall) {
            this.coverImageSmall = coverImageSmall;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setScoreDetails(String scoreDetails) {
            this.scoreDetails = scoreDetails;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
