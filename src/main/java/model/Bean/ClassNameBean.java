/*
 * Models a class response whose single DataBean carries, besides its class fields, a typed list of
 * ClassProgressesLazyBean entries. Each type is a mutable holder: setters store their arguments
 * and getters return them, with no checks or derived values. Readers reach progress entries
 * through getData().getClassProgressesLazy() and must guard each step, since an unset reference
 * reads null and an unset primitive reads 0 or false.
 */
package model.Bean;

import java.util.List;

/**
 * Same envelope shape as ClassDetailBean, but its DataBean is a different nested type with a
 * different set of fields.
 */
public class ClassNameBean {

    private int code;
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

    public static class DataBean {

        private String address;
        private String adviser;
        /**
         * beginClassTime is a String while startTime and the other times are long. Nothing parses
         * it or keeps it consistent with startTime.
         */
        private String beginClassTime;
        private String classRoomName;
        private Object coursesLazy;
        private long createTime;
        private boolean customUnlock;
        private int id;
        private int lessonCount;
        private int lowLimit;
        private String name;
        private int numbers;
        /**
         * Object here, unlike the int openingInterval in ClassDetailBean.DataBean, so it can be
         * null and must be checked and cast before numeric use.
         */
        private Object openingInterval;
        private long startTime;
        private int status;
        private int step;
        private int stepType;
        private String teacher;
        /**
         * teacherId is a primitive int here, whereas ClassDetailBean.DataBean types it as Object.
         * An unset teacherId reads 0.
         */
        private int teacherId;
        private String teacherName;
        private boolean team;
        private int type;
        private long updateTime;
        private int upperLimit;
        /**
         * The one element-typed list in these holders: entries come back as
         * ClassProgressesLazyBean without casting. usersLazy below stays List<?> and yields only
         * Object elements.
         */
        private List<ClassProgressesLazyBean> classProgressesLazy;
        private List<?> usersLazy;

        public String getAddress() {
            return address;
        }

        public String getAdviser() {
            return adviser;
        }

        public String getBeginClassTime() {
            return beginClassTime;
        }

        public String getClassRoomName() {
            return classRoomName;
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

        public Object getOpeningInterval() {
            return openingInterval;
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

        public int getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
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

        public void setBeginClassTime(String beginClassTime) {
            this.beginClassTime = beginClassTime;
        }

        public void setClassRoomName(String classRoomName) {
            this.classRoomName = classRoomName;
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

        public void setOpeningInterval(Object openingInterval) {
            this.openingInterval = openingInterval;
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

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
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

        public List<ClassProgressesLazyBean> getClassProgressesLazy() {
            return classProgressesLazy;
        }

        /**
         * Stores the caller's list reference, so later additions to or removals from that list are
         * visible through getClassProgressesLazy.
         */
        public void setClassProgressesLazy(List<ClassProgressesLazyBean> classProgressesLazy) {
            this.classProgressesLazy = classProgressesLazy;
        }

        public void setUsersLazy(List<?> usersLazy) {
            this.usersLazy = usersLazy;
        }

        /**
         * One progress entry. beginLessonTime, lockTime and unlockTime are independent longs that
         * nothing orders, so unlockTime may be earlier than lockTime.
         */
        public static class ClassProgressesLazyBean {

            private long beginLessonTime;
            private int id;
            private long lockTime;
            private String name;
            /**
             * Primitive boolean read through isPush, so it reads false if never set.
             */
            private boolean push;
            /**
             * Object, unlike the int status of the enclosing DataBean, so it may be null or a
             * non-numeric value. Check it with instanceof before casting.
             */
            private Object status;
            private long unlockTime;
            /**
             * Wildcard list: elements read as Object, and nothing but null can be added through
             * this reference.
             */
            private List<?> lessonRecordListLazy;

            public long getBeginLessonTime() {
                return beginLessonTime;
            }

            public int getId() {
                return id;
            }

            public long getLockTime() {
                return lockTime;
            }

            public String getName() {
                return name;
            }

            public Object getStatus() {
                return status;
            }

            public long getUnlockTime() {
                return unlockTime;
            }

            public List<?> getLessonRecordListLazy() {
                return lessonRecordListLazy;
            }

            public boolean isPush() {
                return push;
            }

            public void setPush(boolean push) {
                this.push = push;
            }

            public void setBeginLessonTime(long beginLessonTime) {
                this.beginLessonTime = beginLessonTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLockTime(long lockTime) {
                this.lockTime = lockTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public void setUnlockTime(long unlockTime) {
                this.unlockTime = unlockTime;
            }

            public void setLessonRecordListLazy(List<?> lessonRecordListLazy) {
                this.lessonRecordListLazy = lessonRecordListLazy;
            }
        }
    }
}
