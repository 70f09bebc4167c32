/*
 * Three nested levels: data holds one page as content, count and pageNum. Each content item is a
 * calendar day with status, subUnlockTime and a classProgress list. Each progress entry names a
 * class, course and lesson and carries lockTime, an object wrapping one long.
 */
package model.Bean;

import java.util.List;

/**
 * 课程日历: one page of calendar days, each with the class progress of that day.
 */
public class CourseCalenderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ContentBean> content;
        /**
         * count and pageNum are stored as sent; neither is derived from the size of content, so
         * they need not agree.
         */
        private int count;
        private int pageNum;

        public List<ContentBean> getContent() {
            return content;
        }

        public int getCount() {
            return count;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public static class ContentBean {

            private List<ClassProgressBean> classProgress;
            /**
             * status is a raw int per day; subUnlockTime stays a string and is not parsed here.
             */
            private int status;
            private String subUnlockTime;

            public List<ClassProgressBean> getClassProgress() {
                return classProgress;
            }

            public int getStatus() {
                return status;
            }

            public String getSubUnlockTime() {
                return subUnlockTime;
            }

            public void setClassProgress(List<ClassProgressBean> classProgress) {
                this.classProgress = classProgress;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSubUnlockTime(String subUnlockTime) {
                this.subUnlockTime = subUnlockTime;
            }

            /**
             * One entry per class listed for that day; the list may be empty, or null if the key
             * is absent.
             */
            public static class ClassProgressBean {

                private String className;
                /**
                 * classType and courseId are ints, 0 when absent.
                 */
                private int classType;
                private int courseId;
                private String courseName;
                private String lessonName;
                private LockTimeBean lockTime;

                public String getClassName() {
                    return className;
                }

                public int getClassType() {
                    return classType;
                }

                public int getCourseId() {
                    return courseId;
                }

                public String getCourseName() {
                    return courseName;
                }

                public String getLessonName() {
                    return lessonName;
                }

                public LockTimeBean getLockTime() {
                    return lockTime;
                }

                public void setClassName(String className) {
                    this.className = className;
                }

                public void setClassType(int classType) {
                    this.classType = classType;
                }

                public void setCourseId(int courseId) {
                    this.courseId = courseId;
                }

                public void setCourseName(String courseName) {
                    this.courseName = courseName;
                }

                public void setLessonName(String lessonName) {
                    this.lessonName = lessonName;
                }

                public void setLockTime(LockTimeBean lockTime) {
                    this.lockTime = lockTime;
                }

                /**
                 * Wrapping the single long in its own class matches a JSON object such as {"time":
                 * ...}; a bare number at lockTime would not fit this type.
                 */
                public static class LockTimeBean {

                    /**
                     * A long, so values past the int maximum of 2147483647 stay whole.
                     */
                    private long time;

                    public long getTime() {
                        return time;
                    }

                    public void setTime(long time) {
                        this.time = time;
                    }
                }
            }
        }
    }
}
