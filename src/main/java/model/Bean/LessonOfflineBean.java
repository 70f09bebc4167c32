/*
 * Holds one offline lesson as a single nested DataBean of four strings. The outer object only
 * wraps it, so callers read getData() and then its getters. data stays null until setData is
 * called, so callers must check it first.
 */
package model.Bean;

/**
 * One offline lesson of a class: its content, room and teacher.
 */
public class LessonOfflineBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain value holder with no checks: each string field is null until its setter runs, and any
     * string, empty ones included, is stored unchanged.
     */
    public static class DataBean {

        private String beginLessonName;
        private String classRoom;
        private String lesson;
        private String teacherName;

        public String getBeginLessonName() {
            return beginLessonName;
        }

        public String getClassRoom() {
            return classRoom;
        }

        public String getLesson() {
            return lesson;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setBeginLessonName(String beginLessonName) {
            this.beginLessonName = beginLessonName;
        }

        public void setClassRoom(String classRoom) {
            this.classRoom = classRoom;
        }

        public void setLesson(String lesson) {
            this.lesson = lesson;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }
}
