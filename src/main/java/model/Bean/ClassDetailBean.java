/*
 * Models a class-detail response as a tree of mutable holders: the outer envelope carries an int
 * code, a String msg and a single DataBean, and that DataBean nests one ClassActivityBean and one
 * SchoolBean. No method computes, checks or converts anything; each setter stores its argument and
 * the matching getter hands the same value back. Readers walk the tree top-down through getData()
 * and then getClassActivity() or getSchool(). No call order is enforced, so any reference never
 * set reads null and any primitive never set reads 0 or false.
 */
package model.Bean;

import java.util.List;

/**
 * Envelope around one DataBean. The three fields are independent, so nothing ties a particular
 * code value to data being present or to msg being non-null.
 */
public class ClassDetailBean {

    /**
     * Primitive int, so a code that was never set reads 0 and cannot be told apart from an
     * explicit 0.
     */
    private int code;
    /**
     * May be null until setData runs. Chained reads such as getData().getSchool().getName() throw
     * NullPointerException at the first null link, so check each level.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Declared static so it can be instantiated without an enclosing ClassDetailBean, which
     * reflective creation of a nested type needs. ClassInfoBean and ClassNameBean each declare
     * their own, unrelated DataBean, so code that uses more than one must qualify the name, e.g.
     * ClassDetailBean.DataBean.
     */
    public static class DataBean {

        private String address;
        private String adviser;
        /**
         * adviserId, classProgressesLazy, coursesLazy, imTeam and teacherId are plain Object, so
         * this class says nothing about their runtime shape. Callers must test with instanceof
         * before casting, and a wrong cast fails with ClassCastException in the reader, not here.
         */
        private Object adviserId;
        private int autoCreateNext;
        private ClassActivityBean classActivity;
        private Object classProgressesLazy;
        /**
         * The long time fields (courseStartTime, createTime, startTime, updateTime) are stored as
         * given, with no unit conversion and no ordering check, so startTime may be earlier or
         * later than createTime.
         */
        private long courseStartTime;
        private Object coursesLazy;
        private long createTime;
        /**
         * customUnlock and team are primitive boolean, so an unset flag reads false.
         */
        private boolean customUnlock;
        private int id;
        private Object imTeam;
        private int lessonCount;
        /**
         * lowLimit, upperLimit, numbers and lessonCount are independent ints. No setter rejects
         * negatives or keeps lowLimit at or below upperLimit, so a holder with lowLimit 30 and
         * upperLimit 10 is accepted as is.
         */
        private int lowLimit;
        private String name;
        private int numbers;
        private int openingInterval;
        private SchoolBean school;
        private long startTime;
        private int status;
        private int step;
        private int stepType;
        private String teacher;
        private Object teacherId;
        private boolean team;
        private int type;
        private long updateTime;
        private int upperLimit;
        /**
         * List<?> accepts a list of any element type but forces readers to treat elements as
         * Object, and the wildcard blocks adding anything but null through this reference.
         */
        private List<?> usersLazy;

        public String getAddress() {
            return address;
        }

        public String getAdviser() {
            return adviser;
        }

        public Object getAdviserId() {
            return adviserId;
        }

        public int getAutoCreateNext() {
            return autoCreateNext;
        }

        public ClassActivityBean getClassActivity() {
            return classActivity;
        }

        public Object getClassProgressesLazy() {
            return classProgressesLazy;
        }

        public long getCourseStartTime() {
            return courseStartTime;
        }

        public Object getCoursesLazy() {
            return coursesLazy;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public Object getImTeam() {
            return imTeam;
        }

        public int getLessonCount() {
            return lessonCount;
        }

        public int getLowLimit() {
            return lowLimit;
        }

        public String getName() {
            return name;
        }

        public int getNumbers() {
            return numbers;
        }

        public int getOpeningInterval() {
            return openingInterval;
        }

        public SchoolBean getSchool() {
            return school;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public int getStep() {
            return step;
        }

        public int getStepType() {
            return stepType;
        }

        public String getTeacher() {
            return teacher;
        }

        public Object getTeacherId() {
            return teacherId;
        }

        public int getType() {
            return type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUpperLimit() {
            return upperLimit;
        }

        public List<?> getUsersLazy() {
            return usersLazy;
        }

        /**
         * Boolean accessors use the is prefix, the JavaBeans form for primitive boolean.
         * Property-based tools find customUnlock and team through these names, so keep the prefix
         * when renaming.
         */
        public boolean isCustomUnlock() {
            return customUnlock;
        }

        public boolean isTeam() {
            return team;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAdviser(String adviser) {
            this.adviser = adviser;
        }

        public void setAdviserId(Object adviserId) {
            this.adviserId = adviserId;
        }

        public void setAutoCreateNext(int autoCreateNext) {
            this.autoCreateNext = autoCreateNext;
        }

        public void setClassActivity(ClassActivityBean classActivity) {
            this.classActivity = classActivity;
        }

        public void setClassProgressesLazy(Object classProgressesLazy) {
            this.classProgressesLazy = classProgressesLazy;
        }

        public void setCourseStartTime(long courseStartTime) {
            this.courseStartTime = courseStartTime;
        }

        public void setCoursesLazy(Object coursesLazy) {
            this.coursesLazy = coursesLazy;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCustomUnlock(boolean customUnlock) {
            this.customUnlock = customUnlock;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImTeam(Object imTeam) {
            this.imTeam = imTeam;
        }

        public void setLessonCount(int lessonCount) {
            this.lessonCount = lessonCount;
        }

        public void setLowLimit(int lowLimit) {
            this.lowLimit = lowLimit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumbers(int numbers) {
            this.numbers = numbers;
        }

        public void setOpeningInterval(int openingInterval) {
            this.openingInterval = openingInterval;
        }

        public void setSchool(SchoolBean school) {
            this.school = school;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public void setStepType(int stepType) {
            this.stepType = stepType;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public void setTeacherId(Object teacherId) {
            this.teacherId = teacherId;
        }

        public void setTeam(boolean team) {
            this.team = team;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpperLimit(int upperLimit) {
            this.upperLimit = upperLimit;
        }

        /**
         * Stores the caller's list reference without copying, so later changes to that list show
         * through getUsersLazy. A null argument makes the getter return null.
         */
        public void setUsersLazy(List<?> usersLazy) {
            this.usersLazy = usersLazy;
        }

        /**
         * Flat holder of Strings, ints and longs with no nested types. Its classId is a separate
         * int and is never compared with the enclosing DataBean id, so the two can disagree.
         */
        public static class ClassActivityBean {

            private String activityId;
            private int classId;
            private long createTime;
            /**
             * h5Url, liteAppPicUrl and miniUrl are kept as raw Strings. Nothing parses or checks
             * them, so malformed or empty values pass through unchanged.
             */
            private String h5Url;
            private int id;
            private String liteAppPicUrl;
            private String miniUrl;
            private String name;
            private long updateTime;

            public String getActivityId() {
                return activityId;
            }

            public int getClassId() {
                return classId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getH5Url() {
                return h5Url;
            }

            public int getId() {
                return id;
            }

            public String getLiteAppPicUrl() {
                return liteAppPicUrl;
            }

            public String getMiniUrl() {
                return miniUrl;
            }

            public String getName() {
                return name;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLiteAppPicUrl(String liteAppPicUrl) {
                this.liteAppPicUrl = liteAppPicUrl;
            }

            public void setMiniUrl(String miniUrl) {
                this.miniUrl = miniUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Holds school data with four Object fields (address, classRoomCount, phNumber, workTime).
         * Only id, name and the two long times have concrete types.
         */
        public static class SchoolBean {

            /**
             * Object here while DataBean.address is a String, so code copying one into the other
             * needs a cast or toString() and must handle null.
             */
            private Object address;
            private Object classRoomCount;
            private long createTime;
            private int id;
            private String name;
            private Object phNumber;
            private long updateTime;
            private Object workTime;

            public Object getAddress() {
                return address;
            }

            public Object getClassRoomCount() {
                return classRoomCount;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public Object getPhNumber() {
                return phNumber;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public Object getWorkTime() {
                return workTime;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public void setClassRoomCount(Object classRoomCount) {
                this.classRoomCount = classRoomCount;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhNumber(Object phNumber) {
                this.phNumber = phNumber;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setWorkTime(Object workTime) {
                this.workTime = workTime;
            }
        }
    }
}
