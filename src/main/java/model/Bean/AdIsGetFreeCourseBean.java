/*
 * Holds a nested result made of an int code, a String message and a data payload that pairs one
 * course record with one separate course entry. A reader reaches a single lesson by walking
 * getData(), then getCourseRecord(), then getLessonRecords().get(i), then getLessons(), and any
 * step along that path can return null. Every class here only stores and returns values. No
 * accessor validates, copies, converts or derives anything, and no method depends on another
 * having run first, so setters may be called in any order and repeated calls simply overwrite. A
 * field that is never set reads as null if it is a reference, 0 if it is numeric and false if it
 * is boolean.
 */
package model.Bean;

import java.util.List;

/**
 * Top-level holder with three fields that are independent of one another. Any combination is
 * representable, such as a nonzero code with null data, or data present alongside a null msg, and
 * nothing in this class rejects or reconciles such combinations.
 */
public class AdIsGetFreeCourseBean {

    /**
     * Primitive int, so it reads 0 until setCode runs. A caller therefore cannot tell a code that
     * was never set from one explicitly set to 0.
     */
    private int code;
    /**
     * Null until setData is called. Code that chains getData().getCourseRecord() or
     * getData().getCourses() must null-check each level, or it throws NullPointerException at the
     * first missing link.
     */
    private DataBean data;
    /**
     * Null until setMsg runs. It is stored exactly as given, with no trimming and no empty-string
     * handling.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference itself, not a copy. Calling setters on the returned DataBean
     * therefore changes the data held by this object.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Replaces the whole payload subtree in one assignment. A null argument is accepted and makes
     * every later chain through getData() start at null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Declared static, so it can be constructed without an enclosing AdIsGetFreeCourseBean
     * instance. It holds two course views that nothing links: courseRecord.courses is a
     * CoursesBeanX, while courses is a CoursesBean. Changing one never updates the other, even
     * when both describe the same id.
     */
    public static class DataBean {

        /**
         * Null until setCourseRecord runs. This is the only route to the lesson records list.
         */
        private CourseRecordBean courseRecord;
        /**
         * Typed as CoursesBean, not CoursesBeanX. The two classes declare the same fields but are
         * unrelated types, so a value of one cannot be assigned to a field of the other.
         */
        private CoursesBean courses;

        public CourseRecordBean getCourseRecord() {
            return courseRecord;
        }

        /**
         * Returns a CoursesBean. CourseRecordBean.getCourses, by contrast, returns a CoursesBeanX,
         * so two methods with the same name yield different types at different depths.
         */
        public CoursesBean getCourses() {
            return courses;
        }

        public void setCourseRecord(CourseRecordBean courseRecord) {
            this.courseRecord = courseRecord;
        }

        public void setCourses(CoursesBean courses) {
            this.courses = courses;
        }

        /**
         * Static nested record mixing concrete primitives with many fields declared as Object. The
         * Object fields carry no shape in the type system, so the value stored is whatever the
         * setter received.
         */
        public static class CourseRecordBean {

            /**
             * Declared as Object, like most fields in this group. A reader must test with
             * instanceof before casting, because a wrong cast throws ClassCastException where the
             * value is used, never at the setter.
             */
            private Object beginLessonTime;
            private Object classId;
            private Object className;
            private Object classType;
            private Object closeTime;
            private Object courseLevel;
            /**
             * The course nested under this record. It is null until setCourses is called, and it
             * is unrelated to DataBean.courses.
             */
            private CoursesBeanX courses;
            /**
             * A long, so values above Integer.MAX_VALUE (2147483647) fit without overflow. It
             * reads 0 when unset.
             */
            private long createTime;
            /**
             * Primitive id that reads 0 when unset, so 0 cannot mark a real record and an absent
             * one apart.
             */
            private int id;
            /**
             * Declared int here but boolean in CoursesBeanX and CoursesBean. Moving the value
             * between them needs an explicit conversion, because Java has no implicit conversion
             * between int and boolean.
             */
            private int iosView;
            private Object lessonRecordsLazy;
            private Object lessonUnlock;
            /**
             * main, team and top are primitive booleans that read false when unset. Their getters
             * use the is prefix, as in isMain, rather than get.
             */
            private boolean main;
            /**
             * orderByClause, page, search, size and startIndex recur as Object fields in every
             * nested class of this file. Each class keeps its own copies, and nothing passes
             * values between them.
             */
            private Object orderByClause;
            private Object page;
            private Object search;
            private Object size;
            private Object startIndex;
            /**
             * Any int is accepted. No set of allowed status values is enforced anywhere in this
             * class.
             */
            private int status;
            /**
             * Stored independently of lessonRecords. Nothing keeps it equal to
             * lessonRecords.size(): with a total of 5 and a three-element list, both values stay
             * exactly as set.
             */
            private int studyLessonsTotal;
            private Object studyStartTime;
            private boolean team;
            private boolean top;
            private Object type;
            private long updateTime;
            /**
             * Null until setLessonRecords runs. It may also be an empty list. Code that iterates
             * it must handle null separately from size 0, since a for-each loop over null throws
             * NullPointerException.
             */
            private List<LessonRecordsBean> lessonRecords;

            public Object getBeginLessonTime() {
                return beginLessonTime;
            }

            public Object getClassId() {
                return classId;
            }

            public Object getClassName() {
                return className;
            }

            public Object getClassType() {
                return classType;
            }

            public Object getCloseTime() {
                return closeTime;
            }

            public Object getCourseLevel() {
                return courseLevel;
            }

            /**
             * Returns the CoursesBeanX stored in this record, or null. It is distinct from
             * DataBean.getCourses, which returns a CoursesBean.
             */
            public CoursesBeanX getCourses() {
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

            public Object getLessonUnlock() {
                return lessonUnlock;
            }

            /**
             * A boolean accessor with the is prefix. Under the JavaBeans naming pattern the
             * derived property name is main, so renaming this method changes the property name
             * seen by anything that derives names from accessors.
             */
            public boolean isMain() {
                return main;
            }

            public Object getOrderByClause() {
                return orderByClause;
            }

            public Object getPage() {
                return page;
            }

            public Object getSearch() {
                return search;
            }

            public Object getSize() {
                return size;
            }

            public Object getStartIndex() {
                return startIndex;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Returns the stored count unchanged. It is not computed from the lesson records list.
             */
            public int getStudyLessonsTotal() {
                return studyLessonsTotal;
            }

            public Object getStudyStartTime() {
                return studyStartTime;
            }

            public boolean isTeam() {
                return team;
            }

            public boolean isTop() {
                return top;
            }

            public Object getType() {
                return type;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setBeginLessonTime(Object beginLessonTime) {
                this.beginLessonTime = beginLessonTime;
            }

            public void setClassId(Object classId) {
                this.classId = classId;
            }

            public void setClassName(Object className) {
                this.className = className;
            }

            public void setClassType(Object classType) {
                this.classType = classType;
            }

            public void setCloseTime(Object closeTime) {
                this.closeTime = closeTime;
            }

            public void setCourseLevel(Object courseLevel) {
                this.courseLevel = courseLevel;
            }

            public void setCourses(CoursesBeanX courses) {
                this.courses = courses;
            }

            /**
             * Takes a long, so an int argument widens automatically. No range check is made, and
             * negative values are stored as given.
             */
            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Accepts any int, including values other than 0 and 1. Nothing here narrows it to a
             * flag.
             */
            public void setIosView(int iosView) {
                this.iosView = iosView;
            }

            public void setLessonRecordsLazy(Object lessonRecordsLazy) {
                this.lessonRecordsLazy = lessonRecordsLazy;
            }

            public void setLessonUnlock(Object lessonUnlock) {
                this.lessonUnlock = lessonUnlock;
            }

            public void setMain(boolean main) {
                this.main = main;
            }

            public void setOrderByClause(Object orderByClause) {
                this.orderByClause = orderByClause;
            }

            public void setPage(Object page) {
                this.page = page;
            }

            public void setSearch(Object search) {
                this.search = search;
            }

            public void setSize(Object size) {
                this.size = size;
            }

            public void setStartIndex(Object startIndex) {
                this.startIndex = startIndex;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStudyLessonsTotal(int studyLessonsTotal) {
                this.studyLessonsTotal = studyLessonsTotal;
            }

            public void setStudyStartTime(Object studyStartTime) {
                this.studyStartTime = studyStartTime;
            }

            public void setTeam(boolean team) {
                this.team = team;
            }

            public void setTop(boolean top) {
                this.top = top;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Returns the live list reference, or null. Adding or removing elements through the
             * result changes the list this record holds.
             */
            public List<LessonRecordsBean> getLessonRecords() {
                return lessonRecords;
            }

            /**
             * Stores the caller's list without copying it. Later changes the caller makes to that
             * list stay visible through getLessonRecords, and passing null clears the field.
             */
            public void setLessonRecords(List<LessonRecordsBean> lessonRecords) {
                this.lessonRecords = lessonRecords;
            }

            /**
             * Declares the same fields, with the same types and in the same order, as CoursesBean,
             * yet it is a separate class with no common supertype besides Object. Turning one into
             * the other means copying every field by hand, and a field added to one class is not
             * added to the other.
             */
            public static class CoursesBeanX {

                private Object associate;
                /**
                 * baseCount and userCount are separate ints. Neither is derived from the other,
                 * and both read 0 when unset.
                 */
                private int baseCount;
                private Object ccVid;
                private Object courseDetailsLazy;
                /**
                 * Declared String here, while LessonsBean declares its coverImageLarge as Object.
                 * Assigning one to the other needs a cast or a toString call.
                 */
                private String coverImageLarge;
                private String coverImageSmall;
                /**
                 * Reads 0 when unset. It is separate from the record's createTime and the lesson's
                 * createTime, and no code relates them.
                 */
                private long createTime;
                private Object createUsername;
                /**
                 * enabled, nominate and publish are primitive booleans that read false when never
                 * set. Their getters start with is.
                 */
                private boolean enabled;
                /**
                 * A plain stored int. Nothing decrements or checks it, so any limit it expresses
                 * has to be enforced by the calling code.
                 */
                private int evaluationAllowCount;
                private int id;
                private String introduction;
                /**
                 * iosPrice, price and preferentialPrice are independent ints. No ordering between
                 * them is enforced, so a preferentialPrice larger than price is stored as given.
                 */
                private int iosPrice;
                /**
                 * A String that may be null. It is kept separately from the numeric id and
                 * productTypeId.
                 */
                private String iosProductId;
                private boolean iosView;
                /**
                 * A stored int that is not tied to any list in this class. A value of 12 stays 12
                 * whatever the lesson records hold.
                 */
                private int lessonsCount;
                /**
                 * An int here, while LessonsBean.level is an Object. Comparing them requires
                 * converting the Object side first.
                 */
                private int level;
                private String name;
                private boolean nominate;
                private Object orderByClause;
                private Object page;
                private int preferentialPrice;
                private int price;
                private int productTypeId;
                private boolean publish;
                private Object search;
                private Object size;
                private Object startIndex;
                private Object step;
                private Object stepType;
                /**
                 * supportPay and type are plain ints with no restriction on their range. Both read
                 * 0 when unset.
                 */
                private int supportPay;
                private int type;
                private Object unitsLazy;
                private long updateTime;
                private int userCount;
                private Object vid;
                private Object videoId;

                public Object getAssociate() {
                    return associate;
                }

                public int getBaseCount() {
                    return baseCount;
                }

                public Object getCcVid() {
                    return ccVid;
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

                /**
                 * Follows the is prefix used by all primitive boolean getters in this file. Boxed
                 * or Object-typed values use get.
                 */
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

                public Object getOrderByClause() {
                    return orderByClause;
                }

                public Object getPage() {
                    return page;
                }

                public int getPreferentialPrice() {
                    return preferentialPrice;
                }

                /**
                 * Returns the int as stored. There is no arithmetic on it, so any discount against
                 * preferentialPrice has to be calculated by the caller.
                 */
                public int getPrice() {
                    return price;
                }

                public int getProductTypeId() {
                    return productTypeId;
                }

                public boolean isPublish() {
                    return publish;
                }

                public Object getSearch() {
                    return search;
                }

                public Object getSize() {
                    return size;
                }

                public Object getStartIndex() {
                    return startIndex;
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

                public Object getVid() {
                    return vid;
                }

                public Object getVideoId() {
                    return videoId;
                }

                public void setAssociate(Object associate) {
                    this.associate = associate;
                }

                public void setBaseCount(int baseCount) {
                    this.baseCount = baseCount;
                }

                public void setCcVid(Object ccVid) {
                    this.ccVid = ccVid;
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

                public void setOrderByClause(Object orderByClause) {
                    this.orderByClause = orderByClause;
                }

                public void setPage(Object page) {
                    this.page = page;
                }

                public void setPreferentialPrice(int preferentialPrice) {
                    this.preferentialPrice = preferentialPrice;
                }

                /**
                 * No sign or range check is made, so a negative price is stored unchanged.
                 */
                public void setPrice(int price) {
                    this.price = price;
                }

                public void setProductTypeId(int productTypeId) {
                    this.productTypeId = productTypeId;
                }

                public void setPublish(boolean publish) {
                    this.publish = publish;
                }

                public void setSearch(Object search) {
                    this.search = search;
                }

                public void setSize(Object size) {
                    this.size = size;
                }

                public void setStartIndex(Object startIndex) {
                    this.startIndex = startIndex;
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

                public void setVid(Object vid) {
                    this.vid = vid;
                }

                public void setVideoId(Object videoId) {
                    this.videoId = videoId;
                }
            }

            /**
             * One element of CourseRecordBean.lessonRecords. Each element holds a single
             * LessonsBean object, not a list, and no field points back to its owning record.
             */
            public static class LessonRecordsBean {

                private Object bills;
                private Object classEndTime;
                private Object className;
                private Object classProgressId;
                private Object classRoomName;
                private Object classStartTime;
                /**
                 * A primitive count stored as given. It is unrelated to learnCount, which is an
                 * Object, and to elementsCount, which is also an Object.
                 */
                private int count;
                private long createTime;
                private Object elementsCount;
                private Object elementsRecordsLazy;
                /**
                 * firstAnswerTime, lockTime, unlockTime, createTime and updateTime are longs that
                 * each read 0 when unset. No ordering is enforced, so an unlockTime earlier than
                 * lockTime is kept as set.
                 */
                private long firstAnswerTime;
                private int id;
                /**
                 * isAnswer and isReport are ints, not booleans. Their accessors are getIsAnswer
                 * and getIsReport, and any int is accepted.
                 */
                private int isAnswer;
                private int isReport;
                private Object learnCount;
                /**
                 * An int with no restricted set of values. It reads 0 when unset, just like status
                 * and type.
                 */
                private int learnStatus;
                private Object lessonIds;
                /**
                 * Null until setLessons runs. Code reading getLessons().getName() has to check for
                 * null first.
                 */
                private LessonsBean lessons;
                private long lockTime;
                private Object orderByClause;
                private Object page;
                /**
                 * A stored int that is not derived from anything. scoreLevel is a separate Object
                 * field, and nothing computes one from the other.
                 */
                private int score;
                private Object scoreLevel;
                private Object search;
                private Object size;
                /**
                 * An int, whereas startIndex in the same class is an Object. The two are separate
                 * fields even though their names overlap.
                 */
                private int start;
                private Object startIndex;
                private int status;
                private Object taskLockStatus;
                private int type;
                private int unitId;
                private long unlockTime;
                private long updateTime;
                /**
                 * userId and username are stored independently. A record can carry a userId with a
                 * null username, or the reverse, and nothing here keeps them consistent.
                 */
                private int userId;
                private Object userLazy;
                private String username;

                public Object getBills() {
                    return bills;
                }

                public Object getClassEndTime() {
                    return classEndTime;
                }

                public Object getClassName() {
                    return className;
                }

                public Object getClassProgressId() {
                    return classProgressId;
                }

                public Object getClassRoomName() {
                    return classRoomName;
                }

                public Object getClassStartTime() {
                    return classStartTime;
                }

                public int getCount() {
                    return count;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public Object getElementsCount() {
                    return elementsCount;
                }

                public Object getElementsRecordsLazy() {
                    return elementsRecordsLazy;
                }

                public long getFirstAnswerTime() {
                    return firstAnswerTime;
                }

                public int getId() {
                    return id;
                }

                /**
                 * Named getIsAnswer rather than isAnswer because the field is an int. Under the
                 * JavaBeans naming pattern this yields the property isAnswer, not answer.
                 */
                public int getIsAnswer() {
                    return isAnswer;
                }

                public int getIsReport() {
                    return isReport;
                }

                public Object getLearnCount() {
                    return learnCount;
                }

                public int getLearnStatus() {
                    return learnStatus;
                }

                public Object getLessonIds() {
                    return lessonIds;
                }

                /**
                 * Returns the same LessonsBean instance that is held here, so changes made through
                 * it affect this lesson record.
                 */
                public LessonsBean getLessons() {
                    return lessons;
                }

                public long getLockTime() {
                    return lockTime;
                }

                public Object getOrderByClause() {
                    return orderByClause;
                }

                public Object getPage() {
                    return page;
                }

                public int getScore() {
                    return score;
                }

                public Object getScoreLevel() {
                    return scoreLevel;
                }

                public Object getSearch() {
                    return search;
                }

                public Object getSize() {
                    return size;
                }

                public int getStart() {
                    return start;
                }

                public Object getStartIndex() {
                    return startIndex;
                }

                public int getStatus() {
                    return status;
                }

                public Object getTaskLockStatus() {
                    return taskLockStatus;
                }

                public int getType() {
                    return type;
                }

                public int getUnitId() {
                    return unitId;
                }

                public long getUnlockTime() {
                    return unlockTime;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public int getUserId() {
                    return userId;
                }

                public Object getUserLazy() {
                    return userLazy;
                }

                public String getUsername() {
                    return username;
                }

                public void setBills(Object bills) {
                    this.bills = bills;
                }

                public void setClassEndTime(Object classEndTime) {
                    this.classEndTime = classEndTime;
                }

                public void setClassName(Object className) {
                    this.className = className;
                }

                public void setClassProgressId(Object classProgressId) {
                    this.classProgressId = classProgressId;
                }

                public void setClassRoomName(Object classRoomName) {
                    this.classRoomName = classRoomName;
                }

                public void setClassStartTime(Object classStartTime) {
                    this.classStartTime = classStartTime;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setElementsCount(Object elementsCount) {
                    this.elementsCount = elementsCount;
                }

                public void setElementsRecordsLazy(Object elementsRecordsLazy) {
                    this.elementsRecordsLazy = elementsRecordsLazy;
                }

                public void setFirstAnswerTime(long firstAnswerTime) {
                    this.firstAnswerTime = firstAnswerTime;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * Stores the int without narrowing it to 0 or 1.
                 */
                public void setIsAnswer(int isAnswer) {
                    this.isAnswer = isAnswer;
                }

                public void setIsReport(int isReport) {
                    this.isReport = isReport;
                }

                public void setLearnCount(Object learnCount) {
                    this.learnCount = learnCount;
                }

                public void setLearnStatus(int learnStatus) {
                    this.learnStatus = learnStatus;
                }

                public void setLessonIds(Object lessonIds) {
                    this.lessonIds = lessonIds;
                }

                /**
                 * Replaces the single nested lesson. Passing null is allowed and leaves getLessons
                 * returning null.
                 */
                public void setLessons(LessonsBean lessons) {
                    this.lessons = lessons;
                }

                public void setLockTime(long lockTime) {
                    this.lockTime = lockTime;
                }

                public void setOrderByClause(Object orderByClause) {
                    this.orderByClause = orderByClause;
                }

                public void setPage(Object page) {
                    this.page = page;
                }

                /**
                 * No bounds are checked, so any int, including a negative one, is stored.
                 */
                public void setScore(int score) {
                    this.score = score;
                }

                public void setScoreLevel(Object scoreLevel) {
                    this.scoreLevel = scoreLevel;
                }

                public void setSearch(Object search) {
                    this.search = search;
                }

                public void setSize(Object size) {
                    this.size = size;
                }

                public void setStart(int start) {
                    this.start = start;
                }

                public void setStartIndex(Object startIndex) {
                    this.startIndex = startIndex;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTaskLockStatus(Object taskLockStatus) {
                    this.taskLockStatus = taskLockStatus;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUnitId(int unitId) {
                    this.unitId = unitId;
                }

                public void setUnlockTime(long unlockTime) {
                    this.unlockTime = unlockTime;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public void setUserLazy(Object userLazy) {
                    this.userLazy = userLazy;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                /**
                 * Innermost class of the lesson chain. Several of its fields, such as
                 * coverImageLarge, level and productPrice, are Object here even though fields with
                 * similar names are typed more strictly in the course classes.
                 */
                public static class LessonsBean {

                    private Object bookNumber;
                    /**
                     * courseStage and lessonsType are Strings that may be null. They are stored as
                     * given, without normalising case or trimming whitespace.
                     */
                    private String courseStage;
                    /**
                     * Declared Object, while coverImageSmall just below is a String. The two cover
                     * fields must be handled with different types.
                     */
                    private Object coverImageLarge;
                    private String coverImageSmall;
                    private long createTime;
                    private Object createUsername;
                    private Object elementsLazy;
                    private boolean enabled;
                    private Object extendType;
                    /**
                     * firstAudioReplayNum and firstTimeLastReplay are ints that read 0 when unset.
                     * No relation between them is checked.
                     */
                    private int firstAudioReplayNum;
                    private int firstTimeLastReplay;
                    /**
                     * id and lessonLevel are primitives that read 0 when never set.
                     */
                    private int id;
                    private int lessonLevel;
                    private Object lessonNumber;
                    /**
                     * A plain int. No unit conversion is performed here, so callers must apply
                     * whatever unit they expect consistently.
                     */
                    private int lessonsDuration;
                    private String lessonsType;
                    private Object level;
                    private String name;
                    private Object orderByClause;
                    private Object page;
                    /**
                     * An int, while productPrice is an Object. Neither one is derived from the
                     * other.
                     */
                    private int price;
                    private Object productPrice;
                    /**
                     * A stored int. Nothing here counts it down or recalculates it.
                     */
                    private int restTime;
                    private Object search;
                    private Object size;
                    private Object startIndex;
                    /**
                     * Declared Object, so any value type can be held. A cast is required before
                     * use.
                     */
                    private Object theFirst;
                    private int type;
                    private long updateTime;

                    public Object getBookNumber() {
                        return bookNumber;
                    }

                    public String getCourseStage() {
                        return courseStage;
                    }

                    public Object getCoverImageLarge() {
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

                    public Object getElementsLazy() {
                        return elementsLazy;
                    }

                    public boolean isEnabled() {
                        return enabled;
                    }

                    public Object getExtendType() {
                        return extendType;
                    }

                    public int getFirstAudioReplayNum() {
                        return firstAudioReplayNum;
                    }

                    public int getFirstTimeLastReplay() {
                        return firstTimeLastReplay;
                    }

                    public int getId() {
                        return id;
                    }

                    public int getLessonLevel() {
                        return lessonLevel;
                    }

                    public Object getLessonNumber() {
                        return lessonNumber;
                    }

                    public int getLessonsDuration() {
                        return lessonsDuration;
                    }

                    public String getLessonsType() {
                        return lessonsType;
                    }

                    /**
                     * Returns an Object, unlike the int getLevel in the course classes. Callers
                     * comparing lesson and course levels need an instanceof check first.
                     */
                    public Object getLevel() {
                        return level;
                    }

                    public String getName() {
                        return name;
                    }

                    public Object getOrderByClause() {
                        return orderByClause;
                    }

                    public Object getPage() {
                        return page;
                    }

                    public int getPrice() {
                        return price;
                    }

                    public Object getProductPrice() {
                        return productPrice;
                    }

                    public int getRestTime() {
                        return restTime;
                    }

                    public Object getSearch() {
                        return search;
                    }

                    public Object getSize() {
                        return size;
                    }

                    public Object getStartIndex() {
                        return startIndex;
                    }

                    public Object getTheFirst() {
                        return theFirst;
                    }

                    public int getType() {
                        return type;
                    }

                    public long getUpdateTime() {
                        return updateTime;
                    }

                    public void setBookNumber(Object bookNumber) {
                        this.bookNumber = bookNumber;
                    }

                    public void setCourseStage(String courseStage) {
                        this.courseStage = courseStage;
                    }

                    /**
                     * Accepts any Object, so a non-String value can be stored and will surface
                     * only when a reader casts it.
                     */
                    public void setCoverImageLarge(Object coverImageLarge) {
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

                    public void setElementsLazy(Object elementsLazy) {
                        this.elementsLazy = elementsLazy;
                    }

                    public void setEnabled(boolean enabled) {
                        this.enabled = enabled;
                    }

                    public void setExtendType(Object extendType) {
                        this.extendType = extendType;
                    }

                    public void setFirstAudioReplayNum(int firstAudioReplayNum) {
                        this.firstAudioReplayNum = firstAudioReplayNum;
                    }

                    public void setFirstTimeLastReplay(int firstTimeLastReplay) {
                        this.firstTimeLastReplay = firstTimeLastReplay;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setLessonLevel(int lessonLevel) {
                        this.lessonLevel = lessonLevel;
                    }

                    public void setLessonNumber(Object lessonNumber) {
                        this.lessonNumber = lessonNumber;
                    }

                    public void setLessonsDuration(int lessonsDuration) {
                        this.lessonsDuration = lessonsDuration;
                    }

                    public void setLessonsType(String lessonsType) {
                        this.lessonsType = lessonsType;
                    }

                    public void setLevel(Object level) {
                        this.level = level;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setOrderByClause(Object orderByClause) {
                        this.orderByClause = orderByClause;
                    }

                    public void setPage(Object page) {
                        this.page = page;
                    }

                    /**
                     * Stores the int directly. No relation to productPrice is maintained.
                     */
                    public void setPrice(int price) {
                        this.price = price;
                    }

                    public void setProductPrice(Object productPrice) {
                        this.productPrice = productPrice;
                    }

                    public void setRestTime(int restTime) {
                        this.restTime = restTime;
                    }

                    public void setSearch(Object search) {
                        this.search = search;
                    }

                    public void setSize(Object size) {
                        this.size = size;
                    }

                    public void setStartIndex(Object startIndex) {
                        this.startIndex = startIndex;
                    }

                    public void setTheFirst(Object theFirst) {
                        this.theFirst = theFirst;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public void setUpdateTime(long updateTime) {
                        this.updateTime = updateTime;
                    }
                }
            }
        }

        /**
         * Field-for-field the same declarations as CoursesBeanX, but reached only through
         * DataBean.courses. A change to one class's fields must be repeated in the other by hand
         * if the two are meant to stay alike.
         */
        public static class CoursesBean {

            private Object associate;
            private int baseCount;
            private Object ccVid;
            private Object courseDetailsLazy;
            /**
             * A String, matching CoursesBeanX. It is null until set.
             */
            private String coverImageLarge;
            private String coverImageSmall;
            private long createTime;
            private Object createUsername;
            private boolean enabled;
            private int evaluationAllowCount;
            private int id;
            private String introduction;
            private int iosPrice;
            private String iosProductId;
            private boolean iosView;
            private int lessonsCount;
            private int level;
            private String name;
            private boolean nominate;
            private Object orderByClause;
            private Object page;
            private int preferentialPrice;
            /**
             * price, iosPrice and preferentialPrice are separate ints that read 0 when unset. No
             * ordering between them is enforced.
             */
            private int price;
            private int productTypeId;
            private boolean publish;
            private Object search;
            private Object size;
            private Object startIndex;
            /**
             * step and stepType are Object fields with no declared shape, so a cast is needed
             * before use.
             */
            private Object step;
            private Object stepType;
            private int supportPay;
            private int type;
            private Object unitsLazy;
            private long updateTime;
            private int userCount;
            private Object vid;
            private Object videoId;

            public Object getAssociate() {
                return associate;
            }

            public int getBaseCount() {
                return baseCount;
            }

            public Object getCcVid() {
                return ccVid;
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

            public boolean isEnabled() {
                return enabled;
            }

            public int getEvaluationAllowCount() {
                return evaluationAllowCount;
            }

            /**
             * Returns 0 when unset. It is separate from courseRecord.courses.getId(), and nothing
             * checks that the two match.
             */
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

            public Object getOrderByClause() {
                return orderByClause;
            }

            public Object getPage() {
                return page;
            }

            public int getPreferentialPrice() {
                return preferentialPrice;
            }

            /**
             * Returns the stored int exactly. Any discount or currency handling happens outside
             * this class.
             */
            public int getPrice() {
                return price;
            }

            public int getProductTypeId() {
                return productTypeId;
            }

            public boolean isPublish() {
                return publish;
            }

            public Object getSearch() {
                return search;
            }

            public Object getSize() {
                return size;
            }

            public Object getStartIndex() {
                return startIndex;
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

            public Object getVid() {
                return vid;
            }

            public Object getVideoId() {
                return videoId;
            }

            public void setAssociate(Object associate) {
                this.associate = associate;
            }

            public void setBaseCount(int baseCount) {
                this.baseCount = baseCount;
            }

            public void setCcVid(Object ccVid) {
                this.ccVid = ccVid;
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

            /**
             * Stores the value without comparing it to any lesson list, so it can differ from the
             * number of lesson records present.
             */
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

            public void setOrderByClause(Object orderByClause) {
                this.orderByClause = orderByClause;
            }

            public void setPage(Object page) {
                this.page = page;
            }

            public void setPreferentialPrice(int preferentialPrice) {
                this.preferentialPrice = preferentialPrice;
            }

            /**
             * Accepts negative values and 0 alike, and performs no check.
             */
            public void setPrice(int price) {
                this.price = price;
            }

            public void setProductTypeId(int productTypeId) {
                this.productTypeId = productTypeId;
            }

            public void setPublish(boolean publish) {
                this.publish = publish;
            }

            public void setSearch(Object search) {
                this.search = search;
            }

            public void setSize(Object size) {
                this.size = size;
            }

            public void setStartIndex(Object startIndex) {
                this.startIndex = startIndex;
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

            public void setVid(Object vid) {
                this.vid = vid;
            }

            /**
             * Like every Object setter in this file, it stores whatever reference it receives,
             * null included, without checking its type.
             */
            public void setVideoId(Object videoId) {
                this.videoId = videoId;
            }
        }
    }
}
