/*
 * Wraps one offline class record in data. Its four fields, class room, school name, start time and
 * unlock time, are all strings, so both time values arrive as text that any caller needing a time
 * must parse.
 */
package model.Bean;

/**
 * The next offline class of the user.
 */
public class CourseOffLineBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String classRoom;
        private String schoolName;
        /**
         * No format is enforced on either time string here, and each is null when never set.
         */
        private String startTime;
        private String unlockTime;

        public String getClassRoom() {
            return classRoom;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getUnlockTime() {
            return unlockTime;
        }

        public void setClassRoom(String classRoom) {
            this.classRoom = classRoom;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUnlockTime(String unlockTime) {
            this.unlockTime = unlockTime;
        }
    }
}
