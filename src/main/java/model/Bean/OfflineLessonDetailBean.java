/*
 * Holds a four-level tree of plain values: a wrapper with a status number, a text message and one
 * DataBean, which carries class-level values and two lists, one of per-class-time lesson entries
 * and one of per-student records, each record holding a StuBean. No method computes anything:
 * every getter returns its field as stored and every setter overwrites it, so outside code builds
 * and reads the tree in any order it likes. Lists and nested beans given to a setter are kept by
 * reference, not copied, so an edit made through any holder of that reference shows up in the
 * tree. A field that was never set keeps its Java default: null for references, 0 for int and
 * long, false for boolean.
 */
package model.Bean;

import java.util.List;

/**
 * Top level of the tree; with no constructor declared, the implicit no-argument one leaves code at
 * 0 and data and msg null until setters run. No equals, hashCode or toString is overridden
 * anywhere in this file, so two instances with identical contents compare unequal under equals,
 * and a HashSet drops a duplicate only when it is the same instance.
 */
public class OfflineLessonDetailBean {

    /**
     * Plain int with no range check; an instance whose setCode was never called reads 0, which
     * cannot be told apart from a code explicitly set to 0.
     */
    private int code;
    /**
     * Sole link to the rest of the tree; while it is null, a chained call such as
     * getData().getClassId() throws NullPointerException before reaching any lesson, record or
     * student value.
     */
    private DataBean data;
    /**
     * Free text held as given and null when unset, so a comparison written as "x".equals(getMsg())
     * avoids the NullPointerException that getMsg().equals("x") would raise.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataBean itself, so setter calls made on the returned object change what
     * this wrapper holds.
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
     * Keeps the reference as passed; null detaches the whole subtree, and one DataBean given to
     * several wrappers is shared, so each sees the others' edits.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so it is created without an outer instance, as new
     * OfflineLessonDetailBean.DataBean(); the two list fields are the only way down to lesson
     * entries and student records.
     */
    public static class DataBean {

        /**
         * Typed Object, like several fields here, so any value can be stored and a reader must
         * test or cast it; a cast to the wrong type throws ClassCastException in the caller, not
         * in this class.
         */
        private Object beginClassTime;
        private int classId;
        private String className;
        private int classRoomId;
        /**
         * Null until set; an empty list and a null list are separate states, and a reader must
         * check for null before iterating.
         */
        private List<ClassTimesLessonListBean> classTimesLessonList;
        /**
         * Nothing here ties the classId or classTimesId held by each record to this bean's classId
         * or id, so any agreement between them depends on whoever fills the tree.
         */
        private List<ClassTimesStuRecordListBean> classTimesStuRecordList;
        private String comments;
        private Object courseEveryTime;
        private int courseId;
        private Object courseSize;
        private Object createDate;
        /**
         * createTime and updateTime are longs that read 0 when unset, while createDate and
         * updateDate are untyped Objects; the two pairs are independent fields with no conversion
         * between them.
         */
        private long createTime;
        private Object delFlag;
        private Object distinct;
        /**
         * Held as text, as is startTime; nothing parses them or checks that start comes before
         * end, so a malformed or reversed pair is stored exactly as given.
         */
        private String endTime;
        /**
         * flag and type are ints that read 0 when unset, so 0 cannot be told apart from a missing
         * value.
         */
        private int flag;
        private int id;
        /**
         * Plain int with no bounds check; a negative value is stored as is.
         */
        private int lilyBillsNum;
        private Object name;
        private String notice;
        private int number;
        private Object orderByClause;
        private Object page;
        private Object schoolNameAddress;
        private String startTime;
        /**
         * Typed Object here, while ClassTimesStuRecordListBean keeps teacherId as an int, so
         * comparing the two needs a cast or conversion, and a null here has no numeric value to
         * compare.
         */
        private Object teacherId;
        private int type;
        private Object updateDate;
        private long updateTime;

        public Object getBeginClassTime() {
            return beginClassTime;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public int getClassRoomId() {
            return classRoomId;
        }

        /**
         * Returns the live list: getClassTimesLessonList().add(entry) grows the list this bean
         * holds, and the next call sees the new entry. When the field is null the call returns
         * null, and a for-each over the result throws NullPointerException.
         */
        public List<ClassTimesLessonListBean> getClassTimesLessonList() {
            return classTimesLessonList;
        }

        /**
         * Shares the list the same way as the lesson getter: removing a record through the
         * returned list removes it from this bean as well.
         */
        public List<ClassTimesStuRecordListBean> getClassTimesStuRecordList() {
            return classTimesStuRecordList;
        }

        public String getComments() {
            return comments;
        }

        public Object getCourseEveryTime() {
            return courseEveryTime;
        }

        public int getCourseId() {
            return courseId;
        }

        public Object getCourseSize() {
            return courseSize;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public long getCreateTime() {
            return createTime;
        }

        public Object getDelFlag() {
            return delFlag;
        }

        public Object getDistinct() {
            return distinct;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getFlag() {
            return flag;
        }

        public int getId() {
            return id;
        }

        public int getLilyBillsNum() {
            return lilyBillsNum;
        }

        public Object getName() {
            return name;
        }

        public String getNotice() {
            return notice;
        }

        public int getNumber() {
            return number;
        }

        public Object getOrderByClause() {
            return orderByClause;
        }

        public Object getPage() {
            return page;
        }

        public Object getSchoolNameAddress() {
            return schoolNameAddress;
        }

        public String getStartTime() {
            return startTime;
        }

        public Object getTeacherId() {
            return teacherId;
        }

        public int getType() {
            return type;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setBeginClassTime(Object beginClassTime) {
            this.beginClassTime = beginClassTime;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setClassRoomId(int classRoomId) {
            this.classRoomId = classRoomId;
        }

        /**
         * Keeps the caller's list object, so later changes the caller makes to that list also
         * appear through this bean; passing new ArrayList<>(list) keeps the two apart.
         */
        public void setClassTimesLessonList(List<ClassTimesLessonListBean> classTimesLessonList) {
            this.classTimesLessonList = classTimesLessonList;
        }

        /**
         * Accepts null or an empty list without complaint; which one a reader later sees depends
         * only on the last value passed.
         */
        public void setClassTimesStuRecordList(List<ClassTimesStuRecordListBean> classTimesStuRecordList) {
            this.classTimesStuRecordList = classTimesStuRecordList;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setCourseEveryTime(Object courseEveryTime) {
            this.courseEveryTime = courseEveryTime;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCourseSize(Object courseSize) {
            this.courseSize = courseSize;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        /**
         * Any long is accepted, negatives included, without validation.
         */
        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDelFlag(Object delFlag) {
            this.delFlag = delFlag;
        }

        public void setDistinct(Object distinct) {
            this.distinct = distinct;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        /**
         * id, classId and classRoomId are three separate ints; setting one leaves the others
         * unchanged.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setLilyBillsNum(int lilyBillsNum) {
            this.lilyBillsNum = lilyBillsNum;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setOrderByClause(Object orderByClause) {
            this.orderByClause = orderByClause;
        }

        public void setPage(Object page) {
            this.page = page;
        }

        public void setSchoolNameAddress(Object schoolNameAddress) {
            this.schoolNameAddress = schoolNameAddress;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTeacherId(Object teacherId) {
            this.teacherId = teacherId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Static nested class reached as
         * OfflineLessonDetailBean.DataBean.ClassTimesLessonListBean; each instance pairs one
         * lessonId and lessonName with a classTimesId and its own id.
         */
        public static class ClassTimesLessonListBean {

            private int classTimesId;
            /**
             * Typed Object, so the stored value comes back with whatever runtime type was set, and
             * null when never set.
             */
            private Object coverImageLarge;
            private Object createDate;
            private long createTime;
            private Object delFlag;
            private Object distinct;
            private int flag;
            private int id;
            /**
             * A lessonId of 0 may be a real id or just an unset field; the class keeps no separate
             * marker for which.
             */
            private int lessonId;
            private String lessonName;
            private Object orderByClause;
            private Object page;
            private Object updateDate;
            private long updateTime;

            /**
             * Both this class and the student record class have an int classTimesId, but no code
             * here looks up or joins entries by it.
             */
            public int getClassTimesId() {
                return classTimesId;
            }

            public Object getCoverImageLarge() {
                return coverImageLarge;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public long getCreateTime() {
                return createTime;
            }

            public Object getDelFlag() {
                return delFlag;
            }

            public Object getDistinct() {
                return distinct;
            }

            public int getFlag() {
                return flag;
            }

            public int getId() {
                return id;
            }

            public int getLessonId() {
                return lessonId;
            }

            public String getLessonName() {
                return lessonName;
            }

            public Object getOrderByClause() {
                return orderByClause;
            }

            public Object getPage() {
                return page;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setClassTimesId(int classTimesId) {
                this.classTimesId = classTimesId;
            }

            public void setCoverImageLarge(Object coverImageLarge) {
                this.coverImageLarge = coverImageLarge;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDelFlag(Object delFlag) {
                this.delFlag = delFlag;
            }

            public void setDistinct(Object distinct) {
                this.distinct = distinct;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * lessonId and lessonName are set independently, so an entry can carry an id with a
             * null name, or a name with id 0.
             */
            public void setLessonId(int lessonId) {
                this.lessonId = lessonId;
            }

            public void setLessonName(String lessonName) {
                this.lessonName = lessonName;
            }

            public void setOrderByClause(Object orderByClause) {
                this.orderByClause = orderByClause;
            }

            public void setPage(Object page) {
                this.page = page;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Per-student entry in DataBean's record list, holding scores, ranks, counts, a comment
         * and a nested StuBean; every value stays as set, and none is recomputed when another
         * changes.
         */
        public static class ClassTimesStuRecordListBean {

            /**
             * addScore and reduceScore are Strings while lastScore, teacherScore and totalScore
             * are ints; arithmetic on the String pair needs a parse first, and Integer.parseInt
             * throws NumberFormatException on null or non-numeric text.
             */
            private String addScore;
            private String babyName;
            /**
             * A boolean has only two states, so an unset value reads false, the same as one
             * explicitly set to false.
             */
            private boolean babySex;
            private int billsNum;
            private int classId;
            private int classTimesId;
            /**
             * createDate and updateDate are longs here, unlike DataBean's Object createDate and
             * updateDate; the names match across classes but the types do not.
             */
            private long createDate;
            private Object delFlag;
            private Object distinct;
            private int flag;
            private String headImage;
            private int id;
            /**
             * Kept next to rank and totalScore as separate ints, and no method derives one from
             * another; a move from lastRank 3 to rank 1 shows up only when a caller subtracts
             * them, giving 2.
             */
            private int lastRank;
            private int lastScore;
            private Object orderByClause;
            private Object page;
            private int rank;
            private String reduceScore;
            /**
             * Typed Object, not List, so a reader must check its runtime type before iterating
             * over it.
             */
            private Object scoreChangeRecordList;
            private boolean scored;
            /**
             * stuId below is a separate int and StuBean's id is an Object, so nothing here keeps
             * the record's stuId and its nested student in step.
             */
            private StuBean stu;
            private int stuId;
            private int teacherId;
            /**
             * No relation among teacherScore, totalScore, addScore and reduceScore is enforced;
             * setting one leaves the others untouched.
             */
            private int teacherScore;
            /**
             * Count stored as a plain int with no check against negatives.
             */
            private int totalAnswerNum;
            private int totalScore;
            private int type;
            private long updateDate;
            private String userComment;
            private int userId;
            /**
             * Read and written through geteName and seteName, with a lower-case e right after get
             * and set.
             */
            private String eName;

            public String getAddScore() {
                return addScore;
            }

            public String getBabyName() {
                return babyName;
            }

            public int getBillsNum() {
                return billsNum;
            }

            public int getClassId() {
                return classId;
            }

            public int getClassTimesId() {
                return classTimesId;
            }

            public long getCreateDate() {
                return createDate;
            }

            public Object getDelFlag() {
                return delFlag;
            }

            public Object getDistinct() {
                return distinct;
            }

            public int getFlag() {
                return flag;
            }

            public String getHeadImage() {
                return headImage;
            }

            public int getId() {
                return id;
            }

            public int getLastRank() {
                return lastRank;
            }

            public int getLastScore() {
                return lastScore;
            }

            public Object getOrderByClause() {
                return orderByClause;
            }

            public Object getPage() {
                return page;
            }

            public int getRank() {
                return rank;
            }

            public String getReduceScore() {
                return reduceScore;
            }

            public Object getScoreChangeRecordList() {
                return scoreChangeRecordList;
            }

            /**
             * Returns the nested StuBean itself, so edits made through it are visible from this
             * record; null when unset.
             */
            public StuBean getStu() {
                return stu;
            }

            public int getStuId() {
                return stuId;
            }

            public int getTeacherId() {
                return teacherId;
            }

            public int getTeacherScore() {
                return teacherScore;
            }

            public int getTotalAnswerNum() {
                return totalAnswerNum;
            }

            public int getTotalScore() {
                return totalScore;
            }

            public int getType() {
                return type;
            }

            public long getUpdateDate() {
                return updateDate;
            }

            public String getUserComment() {
                return userComment;
            }

            public int getUserId() {
                return userId;
            }

            public String geteName() {
                return eName;
            }

            /**
             * The boolean accessor uses the is prefix, as does isScored, so there is no
             * getBabySex.
             */
            public boolean isBabySex() {
                return babySex;
            }

            public boolean isScored() {
                return scored;
            }

            /**
             * No format check: any text, an empty string included, is stored and returned
             * unchanged by getAddScore.
             */
            public void setAddScore(String addScore) {
                this.addScore = addScore;
            }

            public void setBabyName(String babyName) {
                this.babyName = babyName;
            }

            public void setBabySex(boolean babySex) {
                this.babySex = babySex;
            }

            public void setBillsNum(int billsNum) {
                this.billsNum = billsNum;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassTimesId(int classTimesId) {
                this.classTimesId = classTimesId;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setDelFlag(Object delFlag) {
                this.delFlag = delFlag;
            }

            public void setDistinct(Object distinct) {
                this.distinct = distinct;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLastRank(int lastRank) {
                this.lastRank = lastRank;
            }

            public void setLastScore(int lastScore) {
                this.lastScore = lastScore;
            }

            public void setOrderByClause(Object orderByClause) {
                this.orderByClause = orderByClause;
            }

            public void setPage(Object page) {
                this.page = page;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public void setReduceScore(String reduceScore) {
                this.reduceScore = reduceScore;
            }

            public void setScoreChangeRecordList(Object scoreChangeRecordList) {
                this.scoreChangeRecordList = scoreChangeRecordList;
            }

            public void setScored(boolean scored) {
                this.scored = scored;
            }

            /**
             * Stores the StuBean reference; one StuBean attached to several records is shared, and
             * an edit through one record shows in all of them.
             */
            public void setStu(StuBean stu) {
                this.stu = stu;
            }

            public void setStuId(int stuId) {
                this.stuId = stuId;
            }

            public void setTeacherId(int teacherId) {
                this.teacherId = teacherId;
            }

            public void setTeacherScore(int teacherScore) {
                this.teacherScore = teacherScore;
            }

            public void setTotalAnswerNum(int totalAnswerNum) {
                this.totalAnswerNum = totalAnswerNum;
            }

            public void setTotalScore(int totalScore) {
                this.totalScore = totalScore;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
            }

            public void setUserComment(String userComment) {
                this.userComment = userComment;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void seteName(String eName) {
                this.eName = eName;
            }

            /**
             * Deepest level of the tree, describing one student with mostly Object-typed fields;
             * only babyname, education, headImage and lastLoginDate are Strings, appointment,
             * babySex, enabled, raw and staff are booleans, receivingStatus is an int,
             * lastPasswordResetDate a long and authorities a List<?>.
             */
            public static class StuBean {

                private boolean appointment;
                private Object appointmentSchoolName;
                private Object appointmentTime;
                private Object assignTime;
                /**
                 * Wildcard element type: elements read back only as Object, and nothing but null
                 * can be added through this reference, so a list that needs filling should be
                 * built with a concrete type before setAuthorities is called.
                 */
                private List<?> authorities;
                /**
                 * babyName (Object) and babyname (String) are two distinct fields that differ only
                 * in letter case; setBabyName does not change what getBabyname returns, and the
                 * reverse holds too.
                 */
                private Object babyName;
                private boolean babySex;
                private Object babyage;
                private Object babybirthday;
                private String babyname;
                private Object beInvitedCode;
                private Object billsList;
                private Object boarder;
                private Object classNameList;
                private Object courseRecordsLazy;
                private Object createSource;
                private Object createTime;
                private Object deviceCode;
                /**
                 * eName and ename are likewise two separate Object fields, reached through
                 * getEName/setEName and getEname/setEname respectively.
                 */
                private Object eName;
                private String education;
                private Object email;
                private boolean enabled;
                private Object ename;
                private Object enrollmentTime;
                private Object firstPayTime;
                private String headImage;
                private Object histories;
                private Object homeAddress;
                private Object homePhoneNumber;
                /**
                 * Typed Object here although ids elsewhere in the tree are ints, so reading it as
                 * a number means checking instanceof Number and then calling intValue().
                 */
                private Object id;
                private Object introduction;
                private Object inviteCode;
                private Object ipPhone;
                private Object ipPhoneHost;
                /**
                 * Times in this class come in three shapes: text here, a long in
                 * lastPasswordResetDate, and Objects in createTime and updateTime; none is
                 * converted into another.
                 */
                private String lastLoginDate;
                private long lastPasswordResetDate;
                private Object lilyDays;
                private Object markType;
                private Object name;
                private Object openId;
                private Object ordersLazy;
                private Object organizationId;
                private Object organizationName;
                private Object pushId;
                private Object pushType;
                /**
                 * raw, like appointment, enabled and staff, reads false until set.
                 */
                private boolean raw;
                /**
                 * Plain int that reads 0 until set, with no range check.
                 */
                private int receivingStatus;
                private Object schollRoll;
                private Object schoolClassName;
                private Object schoolGradeClassName;
                private Object schoolName;
                private Object shift;
                private Object signStatus;
                private Object signature;
                private boolean staff;
                private Object twins;
                private Object type;
                private Object updateTime;
                private Object userContacts;
                private Object userGear;
                private Object userNo;
                private Object userRecord;
                private Object userSource;
                private Object userSub;
                private Object username;

                public Object getAppointmentSchoolName() {
                    return appointmentSchoolName;
                }

                public Object getAppointmentTime() {
                    return appointmentTime;
                }

                public Object getAssignTime() {
                    return assignTime;
                }

                /**
                 * Returns the stored list itself, so a caller holding a concrete-typed reference
                 * to the same list sees and makes the same changes.
                 */
                public List<?> getAuthorities() {
                    return authorities;
                }

                public Object getBabyName() {
                    return babyName;
                }

                public Object getBabyage() {
                    return babyage;
                }

                public Object getBabybirthday() {
                    return babybirthday;
                }

                /**
                 * Returns the String-typed babyname, not the Object-typed babyName read by
                 * getBabyName.
                 */
                public String getBabyname() {
                    return babyname;
                }

                public Object getBeInvitedCode() {
                    return beInvitedCode;
                }

                public Object getBillsList() {
                    return billsList;
                }

                public Object getBoarder() {
                    return boarder;
                }

                public Object getClassNameList() {
                    return classNameList;
                }

                public Object getCourseRecordsLazy() {
                    return courseRecordsLazy;
                }

                public Object getCreateSource() {
                    return createSource;
                }

                public Object getCreateTime() {
                    return createTime;
                }

                public Object getDeviceCode() {
                    return deviceCode;
                }

                /**
                 * Returns eName, the field written by setEName; getEname reads the other field,
                 * ename.
                 */
                public Object getEName() {
                    return eName;
                }

                public String getEducation() {
                    return education;
                }

                public Object getEmail() {
                    return email;
                }

                public Object getEname() {
                    return ename;
                }

                public Object getEnrollmentTime() {
                    return enrollmentTime;
                }

                public Object getFirstPayTime() {
                    return firstPayTime;
                }

                public String getHeadImage() {
                    return headImage;
                }

                public Object getHistories() {
                    return histories;
                }

                public Object getHomeAddress() {
                    return homeAddress;
                }

                public Object getHomePhoneNumber() {
                    return homePhoneNumber;
                }

                /**
                 * Returns the Object as stored; casting to Integer and unboxing into an int throws
                 * NullPointerException when the field is null.
                 */
                public Object getId() {
                    return id;
                }

                public Object getIntroduction() {
                    return introduction;
                }

                public Object getInviteCode() {
                    return inviteCode;
                }

                public Object getIpPhone() {
                    return ipPhone;
                }

                public Object getIpPhoneHost() {
                    return ipPhoneHost;
                }

                /**
                 * Returned as unparsed text, exactly as stored.
                 */
                public String getLastLoginDate() {
                    return lastLoginDate;
                }

                /**
                 * Reads 0 when setLastPasswordResetDate was never called.
                 */
                public long getLastPasswordResetDate() {
                    return lastPasswordResetDate;
                }

                public Object getLilyDays() {
                    return lilyDays;
                }

                public Object getMarkType() {
                    return markType;
                }

                public Object getName() {
                    return name;
                }

                public Object getOpenId() {
                    return openId;
                }

                public Object getOrdersLazy() {
                    return ordersLazy;
                }

                public Object getOrganizationId() {
                    return organizationId;
                }

                public Object getOrganizationName() {
                    return organizationName;
                }

                public Object getPushId() {
                    return pushId;
                }

                public Object getPushType() {
                    return pushType;
                }

                public int getReceivingStatus() {
                    return receivingStatus;
                }

                public Object getSchollRoll() {
                    return schollRoll;
                }

                public Object getSchoolClassName() {
                    return schoolClassName;
                }

                public Object getSchoolGradeClassName() {
                    return schoolGradeClassName;
                }

                public Object getSchoolName() {
                    return schoolName;
                }

                public Object getShift() {
                    return shift;
                }

                public Object getSignStatus() {
                    return signStatus;
                }

                public Object getSignature() {
                    return signature;
                }

                public Object getTwins() {
                    return twins;
                }

                public Object getType() {
                    return type;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                public Object getUserContacts() {
                    return userContacts;
                }

                public Object getUserGear() {
                    return userGear;
                }

                public Object getUserNo() {
                    return userNo;
                }

                public Object getUserRecord() {
                    return userRecord;
                }

                public Object getUserSource() {
                    return userSource;
                }

                public Object getUserSub() {
                    return userSub;
                }

                public Object getUsername() {
                    return username;
                }

                /**
                 * Boolean accessor with the is prefix; there is no getAppointment.
                 */
                public boolean isAppointment() {
                    return appointment;
                }

                public boolean isBabySex() {
                    return babySex;
                }

                public boolean isEnabled() {
                    return enabled;
                }

                public boolean isRaw() {
                    return raw;
                }

                public boolean isStaff() {
                    return staff;
                }

                public void setAppointment(boolean appointment) {
                    this.appointment = appointment;
                }

                public void setAppointmentSchoolName(Object appointmentSchoolName) {
                    this.appointmentSchoolName = appointmentSchoolName;
                }

                public void setAppointmentTime(Object appointmentTime) {
                    this.appointmentTime = appointmentTime;
                }

                public void setAssignTime(Object assignTime) {
                    this.assignTime = assignTime;
                }

                /**
                 * Any List is accepted, a List<String> for example, because List<?> matches every
                 * element type; the reference is kept, not copied.
                 */
                public void setAuthorities(List<?> authorities) {
                    this.authorities = authorities;
                }

                /**
                 * Takes any Object, so a String, a number or null all pass and come back unchanged
                 * from getBabyName.
                 */
                public void setBabyName(Object babyName) {
                    this.babyName = babyName;
                }

                public void setBabySex(boolean babySex) {
                    this.babySex = babySex;
                }

                public void setBabyage(Object babyage) {
                    this.babyage = babyage;
                }

                public void setBabybirthday(Object babybirthday) {
                    this.babybirthday = babybirthday;
                }

                /**
                 * Writes only the String-typed babyname; the Object field babyName keeps its own
                 * value.
                 */
                public void setBabyname(String babyname) {
                    this.babyname = babyname;
                }

                public void setBeInvitedCode(Object beInvitedCode) {
                    this.beInvitedCode = beInvitedCode;
                }

                public void setBillsList(Object billsList) {
                    this.billsList = billsList;
                }

                public void setBoarder(Object boarder) {
                    this.boarder = boarder;
                }

                public void setClassNameList(Object classNameList) {
                    this.classNameList = classNameList;
                }

                public void setCourseRecordsLazy(Object courseRecordsLazy) {
                    this.courseRecordsLazy = courseRecordsLazy;
                }

                public void setCreateSource(Object createSource) {
                    this.createSource = createSource;
                }

                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }

                public void setDeviceCode(Object deviceCode) {
                    this.deviceCode = deviceCode;
                }

                /**
                 * Writes eName only; a value set here is not returned by getEname.
                 */
                public void setEName(Object eName) {
                    this.eName = eName;
                }

                public void setEducation(String education) {
                    this.education = education;
                }

                public void setEmail(Object email) {
                    this.email = email;
                }

                public void setEnabled(boolean enabled) {
                    this.enabled = enabled;
                }

                /**
                 * Writes ename only; getEName still returns whatever setEName stored last.
                 */
                public void setEname(Object ename) {
                    this.ename = ename;
                }

                public void setEnrollmentTime(Object enrollmentTime) {
                    this.enrollmentTime = enrollmentTime;
                }

                public void setFirstPayTime(Object firstPayTime) {
                    this.firstPayTime = firstPayTime;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }

                public void setHistories(Object histories) {
                    this.histories = histories;
                }

                public void setHomeAddress(Object homeAddress) {
                    this.homeAddress = homeAddress;
                }

                public void setHomePhoneNumber(Object homePhoneNumber) {
                    this.homePhoneNumber = homePhoneNumber;
                }

                /**
                 * Any Object is accepted, so the runtime type of id is whatever the caller passed
                 * last.
                 */
                public void setId(Object id) {
                    this.id = id;
                }

                public void setIntroduction(Object introduction) {
                    this.introduction = introduction;
                }

                public void setInviteCode(Object inviteCode) {
                    this.inviteCode = inviteCode;
                }

                public void setIpPhone(Object ipPhone) {
                    this.ipPhone = ipPhone;
                }

                public void setIpPhoneHost(Object ipPhoneHost) {
                    this.ipPhoneHost = ipPhoneHost;
                }

                public void setLastLoginDate(String lastLoginDate) {
                    this.lastLoginDate = lastLoginDate;
                }

                /**
                 * Any long is stored, negatives and 0 included, without validation.
                 */
                public void setLastPasswordResetDate(long lastPasswordResetDate) {
                    this.lastPasswordResetDate = lastPasswordResetDate;
                }

                public void setLilyDays(Object lilyDays) {
                    this.lilyDays = lilyDays;
                }

                public void setMarkType(Object markType) {
                    this.markType = markType;
                }

                public void setName(Object name) {
                    this.name = name;
                }

                public void setOpenId(Object openId) {
                    this.openId = openId;
                }

                public void setOrdersLazy(Object ordersLazy) {
                    this.ordersLazy = ordersLazy;
                }

                public void setOrganizationId(Object organizationId) {
                    this.organizationId = organizationId;
                }

                public void setOrganizationName(Object organizationName) {
                    this.organizationName = organizationName;
                }

                public void setPushId(Object pushId) {
                    this.pushId = pushId;
                }

                public void setPushType(Object pushType) {
                    this.pushType = pushType;
                }

                public void setRaw(boolean raw) {
                    this.raw = raw;
                }

                /**
                 * No range check; any int is stored.
                 */
                public void setReceivingStatus(int receivingStatus) {
                    this.receivingStatus = receivingStatus;
                }

                public void setSchollRoll(Object schollRoll) {
                    this.schollRoll = schollRoll;
                }

                public void setSchoolClassName(Object schoolClassName) {
                    this.schoolClassName = schoolClassName;
                }

                public void setSchoolGradeClassName(Object schoolGradeClassName) {
                    this.schoolGradeClassName = schoolGradeClassName;
                }

                public void setSchoolName(Object schoolName) {
                    this.schoolName = schoolName;
                }

                public void setShift(Object shift) {
                    this.shift = shift;
                }

                public void setSignStatus(Object signStatus) {
                    this.signStatus = signStatus;
                }

                public void setSignature(Object signature) {
                    this.signature = signature;
                }

                public void setStaff(boolean staff) {
                    this.staff = staff;
                }

                public void setTwins(Object twins) {
                    this.twins = twins;
                }

                public void setType(Object type) {
                    this.type = type;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUserContacts(Object userContacts) {
                    this.userContacts = userContacts;
                }

                public void setUserGear(Object userGear) {
                    this.userGear = userGear;
                }

                public void setUserNo(Object userNo) {
                    this.userNo = userNo;
                }

                public void setUserRecord(Object userRecord) {
                    this.userRecord = userRecord;
                }

                public void setUserSource(Object userSource) {
                    this.userSource = userSource;
                }

                public void setUserSub(Object userSub) {
                    this.userSub = userSub;
                }

                /**
                 * Last setter of the tree; like most setters in StuBean it takes Object, so no
                 * type is enforced when the value is stored.
                 */
                public void setUsername(Object username) {
                    this.username = username;
                }
            }
        }
    }
}
