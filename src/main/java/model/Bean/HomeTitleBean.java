/*
 * Holds a response envelope with code, msg and a DataBean that pairs one FreeCourseBean with one
 * CourseRecordBean, which in turn nests one CoursesBean. Everything is getters and setters over
 * private fields; no method validates, converts or derives a value, and instances share no state.
 * FreeCourseBean and CoursesBean carry nearly the same course fields, but they are separate
 * classes with some differing types, so values must be moved between them field by field. Unset
 * fields keep Java defaults: 0, 0.0, false or null.
 */
package model.Bean;

public class HomeTitleBean {

    /**
     * 0 on a new instance, the same as a never-set code, so a zero here does not prove a value was
     * supplied.
     */
    private int code;
    private String msg;
    /**
     * Null until setData. A chain such as getData().getFreeCourse().getName() needs a null check
     * at each level, because DataBean and both of its members start as null.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups one free course and one course record. Either reference may be null independently of
     * the other, and setting one leaves the other untouched.
     */
    public static class DataBean {

        private FreeCourseBean freeCourse;
        private CourseRecordBean courseRecord;

        public CourseRecordBean getCourseRecord() {
            return courseRecord;
        }

        /**
         * Returns the stored reference, so changes made through the returned FreeCourseBean are
         * visible through this DataBean too.
         */
        public FreeCourseBean getFreeCourse() {
            return freeCourse;
        }


        public void setCourseRecord(CourseRecordBean courseRecord) {
            this.courseRecord = courseRecord;
        }

        public void setFreeCourse(FreeCourseBean freeCourse) {
            this.freeCourse = freeCourse;
        }

        /**
         * Static nested course holder, separate from CoursesBean. It has evaluationAllowCount,
         * which CoursesBean lacks, and types associate as Object where CoursesBean uses boolean,
         * so filling one from the other cannot copy every field as is.
         */
        public static class FreeCourseBean {

            /**
             * Object here but boolean in CoursesBean; reading it as a flag needs an instanceof
             * Boolean check and unboxing, and a null stays null rather than becoming false.
             */
            private Object associate;
            private int baseCount;
            private Object classesLazy;
            private Object courseDetailsLazy;
            /**
             * Two independent strings with no fallback between them; a caller that wants the large
             * image, or else the small one, must test for null itself.
             */
            private String coverImageLarge;
            private String coverImageSmall;
            private long createTime;
            private Object createUsername;
            private Object dependCoursesLazy;
            /**
             * Primitive boolean read through isEnabled; it is false both when set to false and
             * when never set.
             */
            private boolean enabled;
            private int evaluationAllowCount;
            private int id;
            private String introduction;
            /**
             * iosPrice is an int while price and preferentialPrice are doubles. Comparing them
             * widens the int to double, and arithmetic on iosPrice alone stays integer, so 5 / 2
             * yields 2.
             */
            private int iosPrice;
            private String iosProductId;
            /**
             * iosView is boolean here and in CoursesBean but int in CourseRecordBean, so the same
             * name cannot be copied across without a conversion.
             */
            private boolean iosView;
            /**
             * lessonsCount, baseCount and userCount are independent ints; no method adds baseCount
             * to userCount or checks either one against lessonsCount.
             */
            private int lessonsCount;
            private int level;
            private String name;
            private boolean nominate;
            /**
             * Doubles are binary floating point, so a value such as 0.1 is held as the nearest
             * representable fraction, and sums can show digits like 0.30000000000000004; round
             * when formatting. Nothing here keeps preferentialPrice at or below price.
             */
            private double preferentialPrice;
            private double price;
            private boolean publish;
            /**
             * step, stepType, unitsLazy and the other Object fields take any value; check the
             * runtime type before casting.
             */
            private Object step;
            private Object stepType;
            /**
             * supportPay and type are plain ints with no range check, and any int that is set is
             * returned unchanged.
             */
            private int supportPay;
            private int type;
            private Object unitsLazy;
            /**
             * createTime and updateTime are long, so values beyond int range fit; nothing keeps
             * updateTime at or after createTime.
             */
            private long updateTime;
            private int userCount;

            public Object getAssociate() {
                return associate;
            }

            public int getBaseCount() {
                return baseCount;
            }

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

            public boolean isEnabled() {
                return enabled;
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

            public int getIosPrice() {
                return iosPrice;
            }

            public String getIosProductId() {
                return iosProductId;
            }

            public boolean isIosView() {
                return iosView;
            }

            public int getLessonsCount() {
                return lessonsCount;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public boolean isNominate() {
                return nominate;
            }

            public double getPreferentialPrice() {
                return preferentialPrice;
            }

            public double getPrice() {
                return price;
            }

            public boolean isPublish() {
                return publish;
            }

            public Object getStep() {
                return step;
            }

            public Object getStepType() {
                return stepType;
            }

            public int getSupportPay() {
                return supportPay;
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

            public int getUserCount() {
                return userCount;
            }

            public void setAssociate(Object associate) {
                this.associate = associate;
            }

            public void setBaseCount(int baseCount) {
                this.baseCount = baseCount;
            }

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

            public void setIosPrice(int iosPrice) {
                this.iosPrice = iosPrice;
            }

            public void setIosProductId(String iosProductId) {
                this.iosProductId = iosProductId;
            }

            public void setIosView(boolean iosView) {
                this.iosView = iosView;
            }

            public void setLessonsCount(int lessonsCount) {
                this.lessonsCount = lessonsCount;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNominate(boolean nominate) {
                this.nominate = nominate;
            }

            public void setPreferentialPrice(double preferentialPrice) {
                this.preferentialPrice = preferentialPrice;
            }

            public void setPrice(double price) {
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

            public void setSupportPay(int supportPay) {
                this.supportPay = supportPay;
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

            public void setUserCount(int userCount) {
                this.userCount = userCount;
            }
        }

        /**
         * Static nested record holder that owns one CoursesBean. setCourses stores the reference,
         * so changes made through that CoursesBean after it is set are seen here too.
         */
        public static class CourseRecordBean {

            /**
             * classId is Object while id is int; the two are stored and read independently.
             */
            private Object classId;
            private String className;
            /**
             * A single CoursesBean despite the plural name; it is null until setCourses is called.
             */
            private CoursesBean courses;
            private long createTime;
            private int id;
            /**
             * int here, while CoursesBean.iosView and FreeCourseBean.iosView are boolean; mapping
             * between them needs an explicit conversion, which no code here performs.
             */
            private int iosView;
            private Object lessonRecordsLazy;
            /**
             * main, team and top are three independent booleans, each false until set. Nothing
             * makes them exclusive, so all three may be true at once.
             */
            private boolean main;
            private int status;
            /**
             * Not checked against courses.lessonsCount; a ratio of the two needs a zero check on
             * lessonsCount and a cast to double, since 3 / 4 in int arithmetic is 0.
             */
            private int studyLessonsTotal;
            private boolean team;
            private boolean top;
            private long updateTime;

            public Object getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }

            /**
             * Returns the stored CoursesBean itself, so setters called on the result change this
             * record's course as well.
             */
            public CoursesBean getCourses() {
                return courses;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getIosView() {
                return iosView;
            }

            public Object getLessonRecordsLazy() {
                return lessonRecordsLazy;
            }

            public boolean isMain() {
                return main;
            }

            public int getStatus() {
                return status;
            }

            public int getStudyLessonsTotal() {
                return studyLessonsTotal;
            }

            public boolean isTeam() {
                return team;
            }

            public boolean isTop() {
                return top;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setClassId(Object classId) {
                this.classId = classId;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public void setCourses(CoursesBean courses) {
                this.courses = courses;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIosView(int iosView) {
                this.iosView = iosView;
            }

            public void setLessonRecordsLazy(Object lessonRecordsLazy) {
                this.lessonRecordsLazy = lessonRecordsLazy;
            }

            public void setMain(boolean main) {
                this.main = main;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStudyLessonsTotal(int studyLessonsTotal) {
                this.studyLessonsTotal = studyLessonsTotal;
            }

            public void setTeam(boolean team) {
                this.team = team;
            }

            public void setTop(boolean top) {
                this.top = top;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Same course fields as FreeCourseBean, except that associate is boolean and
             * evaluationAllowCount is absent. As a separate type, it cannot be passed where a
             * FreeCourseBean is expected.
             */
            public static class CoursesBean {

                /**
                 * Primitive boolean, so when unset it is false rather than null, unlike
                 * FreeCourseBean's Object associate.
                 */
                private boolean associate;
                private int baseCount;
                private Object classesLazy;
                private Object courseDetailsLazy;
                private String coverImageLarge;
                private String coverImageSmall;
                private long createTime;
                private Object createUsername;
                private Object dependCoursesLazy;
                private boolean enabled;
                private int id;
                private String introduction;
                private int iosPrice;
                private String iosProductId;
                private boolean iosView;
                private int lessonsCount;
                private int level;
                private String name;
                private boolean nominate;
                /**
                 * Same binary floating point behaviour as FreeCourseBean's prices; no relation
                 * between preferentialPrice and price is enforced.
                 */
                private double preferentialPrice;
                private double price;
                private boolean publish;
                private Object step;
                private Object stepType;
                private int supportPay;
                private int type;
                private Object unitsLazy;
                private long updateTime;
                private int userCount;

                /**
                 * Boolean accessor named isAssociate, whereas FreeCourseBean exposes getAssociate
                 * returning Object; code moving between the two types must change the method it
                 * calls as well as the type.
                 */
                public boolean isAssociate() {
                    return associate;
                }

                public int getBaseCount() {
                    return baseCount;
                }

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

                public boolean isEnabled() {
                    return enabled;
                }

                public int getId() {
                    return id;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public int getIosPrice() {
                    return iosPrice;
                }

                public String getIosProductId() {
                    return iosProductId;
                }

                public boolean isIosView() {
                    return iosView;
                }

                public int getLessonsCount() {
                    return lessonsCount;
                }

                public int getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
                }

                public boolean isNominate() {
                    return nominate;
                }

                public double getPreferentialPrice() {
                    return preferentialPrice;
                }

                public double getPrice() {
                    return price;
                }

                public boolean isPublish() {
                    return publish;
                }

                public Object getStep() {
                    return step;
                }

                public Object getStepType() {
                    return stepType;
                }

                public int getSupportPay() {
                    return supportPay;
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

                public int getUserCount() {
                    return userCount;
                }

                /**
                 * Takes a boolean, so null cannot be stored here, while
                 * FreeCourseBean.setAssociate accepts any Object, including null.
                 */
                public void setAssociate(boolean associate) {
                    this.associate = associate;
                }

                public void setBaseCount(int baseCount) {
                    this.baseCount = baseCount;
                }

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

                public void setId(int id) {
                    this.id = id;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                public void setIosPrice(int iosPrice) {
                    this.iosPrice = iosPrice;
                }

                public void setIosProductId(String iosProductId) {
                    this.iosProductId = iosProductId;
                }

                public void setIosView(boolean iosView) {
                    this.iosView = iosView;
                }

                public void setLessonsCount(int lessonsCount) {
                    this.lessonsCount = lessonsCount;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                /**
                 * Stored as given; it is not trimmed or checked for empty, and it is null until
                 * set.
                 */
                public void setName(String name) {
                    this.name = name;
                }

                public void setNominate(boolean nominate) {
                    this.nominate = nominate;
                }

                public void setPreferentialPrice(double preferentialPrice) {
                    this.preferentialPrice = preferentialPrice;
                }

                public void setPrice(double price) {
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

                public void setSupportPay(int supportPay) {
                    this.supportPay = supportPay;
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

                public void setUserCount(int userCount) {
                    this.userCount = userCount;
                }
            }
        }
    }
}
