/*
 * Models a class-list response: an envelope with an int code, a String msg and a List of DataBean,
 * where each DataBean describes one class and nests a single CoursesBean. All types are mutable
 * holders; each setter stores its argument and the matching getter returns it, with no validation,
 * copying or derived values. Readers iterate getData() and reach course data for each element
 * through getCourses(). References never set read null, and primitives never set read 0, 0.0 or
 * false.
 */
package model.Bean;

import java.util.List;

/**
 * Unlike ClassDetailBean and ClassNameBean, data here is a list, so the same envelope fields wrap
 * zero or more DataBean elements.
 */
public class ClassInfoBean {

    private int code;
    private String msg;
    /**
     * Null until setData runs, which is distinct from an empty list. A for-each loop over
     * getData() throws NullPointerException on null but simply does nothing on an empty list.
     * setData keeps the caller's list reference, not a copy.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A separate type from the DataBean classes in the sibling files. It carries a subset of their
     * class fields plus courses, and has no school, activity or teacher id. It is static so it can
     * be created without an enclosing ClassInfoBean.
     */
    public static class DataBean {

        private String address;
        private String adviser;
        /**
         * Plain Object with no declared shape, so cast it only after an instanceof check.
         */
        private Object classProgressesLazy;
        /**
         * A single CoursesBean, not a collection, and null when never set. Readers must check it
         * before calling getCourses().getName().
         */
        private CoursesBean courses;
        private long createTime;
        private boolean customUnlock;
        private int id;
        private int lessonCount;
        /**
         * lowLimit and upperLimit are unchecked ints. Nothing keeps one at or below the other or
         * rejects negative values.
         */
        private int lowLimit;
        private String name;
        private int numbers;
        private long startTime;
        private int status;
        private int step;
        private int stepType;
        private String teacher;
        private int type;
        private long updateTime;
        private int upperLimit;
        private List<?> usersLazy;

        public String getAddress() {
            return address;
        }

        public String getAdviser() {
            return adviser;
        }

        public Object getClassProgressesLazy() {
            return classProgressesLazy;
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

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAdviser(String adviser) {
            this.adviser = adviser;
        }

        public void setClassProgressesLazy(Object classProgressesLazy) {
            this.classProgressesLazy = classProgressesLazy;
        }

        public void setCourses(CoursesBean courses) {
            this.courses = courses;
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

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpperLimit(int upperLimit) {
            this.upperLimit = upperLimit;
        }

        public void setUsersLazy(List<?> usersLazy) {
            this.usersLazy = usersLazy;
        }

        /**
         * Course data nested in each DataBean. Four Lazy-suffixed fields plus createUsername, step
         * and stepType are untyped Object, so only the remaining fields can be read without
         * casting.
         */
        public static class CoursesBean {

            private Object classesLazy;
            private Object courseDetailsLazy;
            private String coverImageLarge;
            private String coverImageSmall;
            private long createTime;
            private Object createUsername;
            private Object dependCoursesLazy;
            private boolean enabled;
            private int evaluationAllowCount;
            private int id;
            private String introduction;
            private int level;
            private String name;
            /**
             * preferentialPrice is a double while price is an int, so arithmetic between them
             * promotes price to double: price 100 minus preferentialPrice 79.5 gives 20.5. Values
             * such as 0.1 are not stored exactly in binary, so compare results with a tolerance
             * rather than ==.
             */
            private double preferentialPrice;
            private int price;
            private boolean publish;
            /**
             * step and stepType are Object here but int in the enclosing DataBean. A value copied
             * between them needs a type check and a cast, and the Object form can also be null.
             */
            private Object step;
            private Object stepType;
            private int type;
            private Object unitsLazy;
            private long updateTime;
            /**
             * An int count with no range check; if never set it reads 0.
             */
            private int vUserCount;

            public Object getClassesLazy() {
                return classesLazy;
            }

            public Object getCourseDetailsLazy() {
                return courseDetailsLazy;
            }

            public String getCoverImageLarge() {
                return coverImageLarge;
            }

            public String getCoverImageSmall() {
                return coverImageSmall;
            }

            public long getCreateTime() {
                return createTime;
            }

            public Object getCreateUsername() {
                return createUsername;
            }

            public Object getDependCoursesLazy() {
                return dependCoursesLazy;
            }

            public int getEvaluationAllowCount() {
                return evaluationAllowCount;
            }

            public int getId() {
                return id;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public double getPreferentialPrice() {
                return preferentialPrice;
            }

            public int getPrice() {
                return price;
            }

            public Object getStep() {
                return step;
            }

            public Object getStepType() {
                return stepType;
            }

            public int getType() {
                return type;
            }

            public Object getUnitsLazy() {
                return unitsLazy;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            /**
             * Because the two letters after get are both uppercase, JavaBeans introspection names
             * this property VUserCount rather than vUserCount, while field-based mapping sees the
             * field name vUserCount. Tools of the two kinds therefore use different keys for the
             * same value.
             */
            public int getVUserCount() {
                return vUserCount;
            }

            /**
             * enabled and publish are primitive booleans read through is-prefixed accessors, so
             * unset flags read false.
             */
            public boolean isEnabled() {
                return enabled;
            }

            public boolean isPublish() {
                return publish;
            }

            /**
             * Setters for the Object fields accept any value, including null, and store it without
             * conversion.
             */
            public void setClassesLazy(Object classesLazy) {
                this.classesLazy = classesLazy;
            }

            public void setCourseDetailsLazy(Object courseDetailsLazy) {
                this.courseDetailsLazy = courseDetailsLazy;
            }

            public void setCoverImageLarge(String coverImageLarge) {
                this.coverImageLarge = coverImageLarge;
            }

            public void setCoverImageSmall(String coverImageSmall) {
                this.coverImageSmall = coverImageSmall;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateUsername(Object createUsername) {
                this.createUsername = createUsername;
            }

            public void setDependCoursesLazy(Object dependCoursesLazy) {
                this.dependCoursesLazy = dependCoursesLazy;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            public void setEvaluationAllowCount(int evaluationAllowCount) {
                this.evaluationAllowCount = evaluationAllowCount;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPreferentialPrice(double preferentialPrice) {
                this.preferentialPrice = preferentialPrice;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setPublish(boolean publish) {
                this.publish = publish;
            }

            public void setStep(Object step) {
                this.step = step;
            }

            public void setStepType(Object stepType) {
                this.stepType = stepType;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUnitsLazy(Object unitsLazy) {
                this.unitsLazy = unitsLazy;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setVUserCount(int vUserCount) {
                this.vUserCount = vUserCount;
            }
        }
    }
}
