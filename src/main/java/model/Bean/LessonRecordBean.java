/*
 * Holds one lesson record as a tree of plain mutable objects: a top level with an int code, a
 * String msg and one DataBean, which in turn owns bill, certificate, lesson and user objects plus
 * a list of per-element records that reach down to single evaluation items and their recorded
 * results. None of the classes computes anything; the private fields are read and written directly
 * through getters and setters, so an object is filled by setter calls or by a reflection-based
 * mapper and then read in any order. The nested classes are static, so any level can be built on
 * its own with its implicit no-argument constructor. Fields left unset keep Java defaults: 0 for
 * numbers, false for booleans and null for references and lists.
 */
package model.Bean;

import java.util.List;

/**
 * Top of the tree. It declares no constructor, so Java supplies a public no-argument one, and a
 * new instance starts with code 0 and with data and msg both null. Callers that walk into
 * getData() must handle the null case, because nothing here creates a DataBean on their behalf.
 */
public class LessonRecordBean {

    /**
     * Kept as a primitive int, so a missing value and an explicit 0 both read back as 0 and cannot
     * be told apart from this object alone.
     */
    private int code;
    /**
     * Single nested payload. It is null until setData is called, and it is not created lazily, so
     * chained calls such as getData().getLessons() throw NullPointerException on a fresh instance.
     */
    private DataBean data;
    /**
     * Free text kept as given. It may be null and is not trimmed or checked.
     */
    private String msg;

    /**
     * Returns the stored int as is; no mapping of code values to meanings exists in this class.
     */
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Overwrites the previous value with no range check, so negative or very large ints are stored
     * unchanged.
     */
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
     * Payload of the record. It links the record to a class, a course, a unit and a user by plain
     * int ids, carries scores and lock or unlock times, and owns the nested bills, certificate,
     * lesson, user and element-record objects. Being a static nested class, it can be created and
     * filled without a LessonRecordBean and then attached through setData.
     */
    public static class DataBean {

        /**
         * Typed as Object, so any value type can be stored here: a number, a string, a map or
         * null. Readers must check the runtime type before casting, because a ClassCastException
         * is the result of a wrong guess.
         */
        private Object answerBeginTime;
        /**
         * One BillsBean, not a list, so a record holds at most one bill object here. Null until
         * set.
         */
        private BillsBean bills;
        private CertificateResponseBean certificateResponse;
        /**
         * The ids in this group (classId, classProgressId, courseId, unitId, userId, id) are
         * independent ints; nothing in this class checks that they match the ids in the nested
         * objects, for example userLazy.getId() against userId.
         */
        private int classId;
        private String className;
        private int classProgressId;
        /**
         * A plain int with no stated relation to the size of elementsRecordsLazy. The two are
         * stored separately and can disagree, so code that needs the list length should call
         * size() on the list, not read this field.
         */
        private int count;
        private int courseId;
        private String courseName;
        /**
         * Times in this class are longs (createTime, lockTime, unlockTime, updateTime) with no
         * unit or time zone fixed by the code. They are copied as raw numbers and never compared
         * or converted here.
         */
        private long createTime;
        private int id;
        /**
         * isAnswer and isReport are ints, not booleans, so their getters are getIsAnswer and
         * getIsReport rather than is-prefixed, and values other than 0 and 1 are stored without
         * complaint.
         */
        private int isAnswer;
        private int isReport;
        /**
         * A single LessonsBean, not a list, despite the plural type name. Null until set.
         */
        private LessonsBean lessons;
        private long lockTime;
        /**
         * The record score is an int here, while ElementsRecordsLazyBean keeps its score as a
         * String and EvaluationRecordListBean keeps one as a double. Code that combines scores
         * across levels must convert between these three types explicitly.
         */
        private int score;
        /**
         * A text grade kept alongside the numeric score. The class does not derive one from the
         * other, so they can disagree if only one is set.
         */
        private String scoreLevel;
        private String selfReadingRemark;
        private int start;
        private int status;
        /**
         * Another Object-typed field, so it accepts any value including null; read it with an
         * instanceof check before any cast.
         */
        private Object taskLockStatus;
        private int type;
        private int unitId;
        private long unlockTime;
        private long updateTime;
        private int userId;
        /**
         * Embedded user object. It is separate from the userId and username fields above, and
         * nothing keeps them in sync when one is changed.
         */
        private UserLazyBean userLazy;
        private String username;
        /**
         * List of per-element records for this lesson record. It stays null, not empty, until
         * setElementsRecordsLazy is called, so loops over getElementsRecordsLazy() need a null
         * check first.
         */
        private List<ElementsRecordsLazyBean> elementsRecordsLazy;

        public Object getAnswerBeginTime() {
            return answerBeginTime;
        }

        public BillsBean getBills() {
            return bills;
        }

        public CertificateResponseBean getCertificateResponse() {
            return certificateResponse;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public int getClassProgressId() {
            return classProgressId;
        }

        public int getCount() {
            return count;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getIsAnswer() {
            return isAnswer;
        }

        public int getIsReport() {
            return isReport;
        }

        public LessonsBean getLessons() {
            return lessons;
        }

        public long getLockTime() {
            return lockTime;
        }

        public int getScore() {
            return score;
        }

        public String getScoreLevel() {
            return scoreLevel;
        }

        public String getSelfReadingRemark() {
            return selfReadingRemark;
        }

        public int getStart() {
            return start;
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

        public UserLazyBean getUserLazy() {
            return userLazy;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Returns the stored list reference itself, not a copy. Adding or removing items through
         * the result changes this DataBean, and any other holder of the same list sees the change
         * too.
         */
        public List<ElementsRecordsLazyBean> getElementsRecordsLazy() {
            return elementsRecordsLazy;
        }

        public void setAnswerBeginTime(Object answerBeginTime) {
            this.answerBeginTime = answerBeginTime;
        }

        public void setBills(BillsBean bills) {
            this.bills = bills;
        }

        public void setCertificateResponse(CertificateResponseBean certificateResponse) {
            this.certificateResponse = certificateResponse;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setClassProgressId(int classProgressId) {
            this.classProgressId = classProgressId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsAnswer(int isAnswer) {
            this.isAnswer = isAnswer;
        }

        public void setIsReport(int isReport) {
            this.isReport = isReport;
        }

        public void setLessons(LessonsBean lessons) {
            this.lessons = lessons;
        }

        public void setLockTime(long lockTime) {
            this.lockTime = lockTime;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setScoreLevel(String scoreLevel) {
            this.scoreLevel = scoreLevel;
        }

        public void setSelfReadingRemark(String selfReadingRemark) {
            this.selfReadingRemark = selfReadingRemark;
        }

        public void setStart(int start) {
            this.start = start;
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

        public void setUserLazy(UserLazyBean userLazy) {
            this.userLazy = userLazy;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Stores the caller's list reference as given. Later changes the caller makes to that list
         * show up here, and passing null clears the field back to null.
         */
        public void setElementsRecordsLazy(List<ElementsRecordsLazyBean> elementsRecordsLazy) {
            this.elementsRecordsLazy = elementsRecordsLazy;
        }

        /**
         * One bill attached to the lesson record. It carries amount and total as ints, a type,
         * timestamps, and a back-reference to the record through lessonRecordId, plus the user id
         * and name repeated from the parent.
         */
        public static class BillsBean {

            /**
             * amount and total are separate ints. The class never adds one to the other or checks
             * that total covers amount, so int overflow or inconsistent values pass through
             * untouched.
             */
            private int amount;
            private long createTime;
            private int id;
            private String lessonName;
            /**
             * Holds the id of the lesson record this bill belongs to as a plain int. Nothing links
             * it to the enclosing DataBean.getId(), so a bill can be attached to a record with a
             * different id.
             */
            private int lessonRecordId;
            private int total;
            private int type;
            private long updateTime;
            private int userId;
            private String username;

            public int getAmount() {
                return amount;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getLessonName() {
                return lessonName;
            }

            public int getLessonRecordId() {
                return lessonRecordId;
            }

            public int getTotal() {
                return total;
            }

            public int getType() {
                return type;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public int getUserId() {
                return userId;
            }

            public String getUsername() {
                return username;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLessonName(String lessonName) {
                this.lessonName = lessonName;
            }

            public void setLessonRecordId(int lessonRecordId) {
                this.lessonRecordId = lessonRecordId;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * Certificate details for the lesson: a name, an icon number, a status, the lesson id and
         * name and a bill total. Its field names mix camelCase with snake_case
         * (certificate_status, create_time, update_time), and the accessor names follow the field
         * names as written, which matters to any mapper that derives property names from
         * accessors.
         */
        public static class CertificateResponseBean {

            private int billTotal;
            private int certificateIcon;
            private String certificateName;
            /**
             * Because the field name has an underscore, the accessors are getCertificate_status
             * and setCertificate_status. A JavaBeans-style mapper therefore sees a property named
             * certificate_status, not certificateStatus.
             */
            private int certificate_status;
            /**
             * Unlike the long timestamps in the other classes, create_time and update_time are
             * Object. They can hold a number, a string or null, so callers must test the runtime
             * type before reading them as time values.
             */
            private Object create_time;
            /**
             * The id here is an Object, while every other id in this class is an int. A numeric
             * value stored here may come back as Integer, Long, Double or another type, depending
             * on what the caller set.
             */
            private Object id;
            private int lessonId;
            private String lessonName;
            private Object update_time;

            public int getBillTotal() {
                return billTotal;
            }

            public int getCertificateIcon() {
                return certificateIcon;
            }

            public String getCertificateName() {
                return certificateName;
            }

            /**
             * Getter named after the snake_case field. Renaming it changes the property name that
             * reflection-based tools infer from it.
             */
            public int getCertificate_status() {
                return certificate_status;
            }

            public Object getCreate_time() {
                return create_time;
            }

            public Object getId() {
                return id;
            }

            public int getLessonId() {
                return lessonId;
            }

            public String getLessonName() {
                return lessonName;
            }

            public Object getUpdate_time() {
                return update_time;
            }

            public void setBillTotal(int billTotal) {
                this.billTotal = billTotal;
            }

            public void setCertificateIcon(int certificateIcon) {
                this.certificateIcon = certificateIcon;
            }

            public void setCertificateName(String certificateName) {
                this.certificateName = certificateName;
            }

            public void setCertificate_status(int certificate_status) {
                this.certificate_status = certificate_status;
            }

            public void setCreate_time(Object create_time) {
                this.create_time = create_time;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public void setLessonId(int lessonId) {
                this.lessonId = lessonId;
            }

            public void setLessonName(String lessonName) {
                this.lessonName = lessonName;
            }

            public void setUpdate_time(Object update_time) {
                this.update_time = update_time;
            }
        }

        /**
         * The lesson itself: name, price, type, stage, small cover image, creator name, timestamps
         * and an enabled flag. It is referenced from DataBean as a single object.
         */
        public static class LessonsBean {

            private int courseStage;
            private String coverImageSmall;
            private long createTime;
            private String createUsername;
            /**
             * An Object field that can hold any value or null. It is separate from the typed
             * ElementsRecordsLazyBean list in DataBean, and the code does not connect the two.
             */
            private Object elementsLazy;
            /**
             * A primitive boolean, so its getter is isEnabled rather than getEnabled, and an unset
             * value reads as false.
             */
            private boolean enabled;
            private int extendType;
            private int id;
            private Object level;
            private String name;
            /**
             * The price is a plain int with no currency or scale fixed by the code; nothing here
             * divides or formats it.
             */
            private int price;
            private int type;
            private long updateTime;

            public int getCourseStage() {
                return courseStage;
            }

            public String getCoverImageSmall() {
                return coverImageSmall;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getCreateUsername() {
                return createUsername;
            }

            public Object getElementsLazy() {
                return elementsLazy;
            }

            public int getExtendType() {
                return extendType;
            }

            public int getId() {
                return id;
            }

            public Object getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public int getType() {
                return type;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            /**
             * Boolean getter placed after the get-prefixed ones; the JavaBeans rules still pair it
             * with setEnabled to form the property enabled.
             */
            public boolean isEnabled() {
                return enabled;
            }

            public void setCourseStage(int courseStage) {
                this.courseStage = courseStage;
            }

            public void setCoverImageSmall(String coverImageSmall) {
                this.coverImageSmall = coverImageSmall;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateUsername(String createUsername) {
                this.createUsername = createUsername;
            }

            public void setElementsLazy(Object elementsLazy) {
                this.elementsLazy = elementsLazy;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            public void setExtendType(int extendType) {
                this.extendType = extendType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLevel(Object level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * A user snapshot embedded in the record. A few fields are typed (id, username, headImage,
         * babyname, eName, lastLoginDate, lastPasswordResetDate, a few booleans and
         * receivingStatus); most others are Object, so they accept any value and need runtime type
         * checks before use.
         */
        public static class UserLazyBean {

            private Object adviserUserName;
            private boolean appointment;
            private Object assignTime;
            /**
             * Stored as a primitive boolean, so only two states exist, and an unset value cannot
             * be told apart from false.
             */
            private boolean babySex;
            private Object babyage;
            private Object babybirthday;
            private String babyname;
            private Object beInvitedCode;
            private Object billsList;
            private Object classNameList;
            private Object courseRecordsLazy;
            private Object createSource;
            /**
             * In this class createTime and updateTime are Object, while DataBean and others use
             * long for fields with the same names. Moving values between these classes needs an
             * explicit conversion, not a plain assignment.
             */
            private Object createTime;
            private Object customerUsername;
            private Object deviceCode;
            /**
             * With this field name the accessors are getEName and setEName. Under the JavaBeans
             * naming rule, a name whose first two letters are capitals keeps its case, so tools
             * that infer properties from these accessors see EName, not eName.
             */
            private String eName;
            private Object email;
            private boolean enabled;
            private Object firstPayTime;
            private String headImage;
            private int id;
            private Object introduction;
            private Object inviteCode;
            private Object ipPhone;
            private Object ipPhoneHost;
            /**
             * The last login is kept as a String while the password reset time is a long. The two
             * are never parsed or compared here, so any ordering between them has to be worked out
             * by the caller after conversion.
             */
            private String lastLoginDate;
            /**
             * A primitive long, so an absent value reads as 0.
             */
            private long lastPasswordResetDate;
            private Object lilyDays;
            private Object name;
            private Object openId;
            private Object ordersLazy;
            private Object organizationId;
            private Object organizationName;
            private Object payStatus;
            private Object pushId;
            private Object pushType;
            private int receivingStatus;
            private Object remarkType;
            private Object schollRoll;
            private Object signature;
            private boolean staff;
            private Object status;
            private Object type;
            private Object updateTime;
            private Object userContacts;
            private Object userRecord;
            private String username;
            /**
             * Declared as List<?>, so elements come back as Object, and the compiler rejects
             * adding anything but null through this reference. Callers that need typed entries
             * must check and cast each element.
             */
            private List<?> authorities;

            public Object getAdviserUserName() {
                return adviserUserName;
            }

            public Object getAssignTime() {
                return assignTime;
            }

            /**
             * Returns the stored wildcard list reference itself, so the element type is unknown to
             * callers, and the result may be null.
             */
            public List<?> getAuthorities() {
                return authorities;
            }

            public Object getBabyage() {
                return babyage;
            }

            public Object getBabybirthday() {
                return babybirthday;
            }

            public String getBabyname() {
                return babyname;
            }

            public Object getBeInvitedCode() {
                return beInvitedCode;
            }

            public Object getBillsList() {
                return billsList;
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

            public Object getCustomerUsername() {
                return customerUsername;
            }

            public Object getDeviceCode() {
                return deviceCode;
            }

            /**
             * Accessor pair for eName. Renaming the field alone leaves these method names
             * unchanged, and the property name a mapper infers comes from the methods.
             */
            public String getEName() {
                return eName;
            }

            public Object getEmail() {
                return email;
            }

            public Object getFirstPayTime() {
                return firstPayTime;
            }

            public String getHeadImage() {
                return headImage;
            }

            public int getId() {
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

            public String getLastLoginDate() {
                return lastLoginDate;
            }

            public long getLastPasswordResetDate() {
                return lastPasswordResetDate;
            }

            public Object getLilyDays() {
                return lilyDays;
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

            public Object getPayStatus() {
                return payStatus;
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

            public Object getRemarkType() {
                return remarkType;
            }

            public Object getSchollRoll() {
                return schollRoll;
            }

            public Object getSignature() {
                return signature;
            }

            public Object getStatus() {
                return status;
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

            public Object getUserRecord() {
                return userRecord;
            }

            public String getUsername() {
                return username;
            }

            /**
             * Boolean getters in this class use the is prefix (isAppointment, isBabySex,
             * isEnabled, isStaff) and pair with set-prefixed setters, so the JavaBeans properties
             * are appointment, babySex, enabled and staff.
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

            public boolean isStaff() {
                return staff;
            }

            public void setAdviserUserName(Object adviserUserName) {
                this.adviserUserName = adviserUserName;
            }

            public void setAppointment(boolean appointment) {
                this.appointment = appointment;
            }

            public void setAssignTime(Object assignTime) {
                this.assignTime = assignTime;
            }

            /**
             * Keeps the given list reference, so the caller and this object share one list
             * afterward.
             */
            public void setAuthorities(List<?> authorities) {
                this.authorities = authorities;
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

            public void setBabyname(String babyname) {
                this.babyname = babyname;
            }

            public void setBeInvitedCode(Object beInvitedCode) {
                this.beInvitedCode = beInvitedCode;
            }

            public void setBillsList(Object billsList) {
                this.billsList = billsList;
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

            public void setCustomerUsername(Object customerUsername) {
                this.customerUsername = customerUsername;
            }

            public void setDeviceCode(Object deviceCode) {
                this.deviceCode = deviceCode;
            }

            public void setEName(String eName) {
                this.eName = eName;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            public void setFirstPayTime(Object firstPayTime) {
                this.firstPayTime = firstPayTime;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public void setId(int id) {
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

            public void setLastPasswordResetDate(long lastPasswordResetDate) {
                this.lastPasswordResetDate = lastPasswordResetDate;
            }

            public void setLilyDays(Object lilyDays) {
                this.lilyDays = lilyDays;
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

            public void setPayStatus(Object payStatus) {
                this.payStatus = payStatus;
            }

            public void setPushId(Object pushId) {
                this.pushId = pushId;
            }

            public void setPushType(Object pushType) {
                this.pushType = pushType;
            }

            public void setReceivingStatus(int receivingStatus) {
                this.receivingStatus = receivingStatus;
            }

            public void setRemarkType(Object remarkType) {
                this.remarkType = remarkType;
            }

            public void setSchollRoll(Object schollRoll) {
                this.schollRoll = schollRoll;
            }

            public void setSignature(Object signature) {
                this.signature = signature;
            }

            public void setStaff(boolean staff) {
                this.staff = staff;
            }

            public void setStatus(Object status) {
                this.status = status;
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

            public void setUserRecord(Object userRecord) {
                this.userRecord = userRecord;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * One learning record for a single element inside the lesson. It holds counters
         * (audioCount, count, rightCount, exRightCount, learnCountInScene, elementsCountInScene),
         * evaluation progress, score data, the ElementBean it refers to, and a list of recorded
         * evaluation answers in evaluationRecordList.
         */
        public static class ElementsRecordsLazyBean {

            private int audioCount;
            private int audioStatus;
            private int count;
            private long createTime;
            private ElementBean element;
            private int elementsCountInScene;
            /**
             * The flag here is named enable, not enabled as in the sibling classes, so its
             * accessors are isEnable and setEnable. A mapper matching by property name treats it
             * as a different property from enabled.
             */
            private boolean enable;
            /**
             * evaluationcurrent and evaluationtotal are lowercase compound names, so the accessors
             * are getEvaluationcurrent and getEvaluationtotal. The class does not keep current at
             * or below total, or compare it with the size of evaluationRecordList.
             */
            private int evaluationcurrent;
            private int evaluationtotal;
            private int exRightCount;
            /**
             * exScore is an Object while exRightCount is an int. A value stored here can be any
             * type, so read it with an instanceof check.
             */
            private Object exScore;
            private int id;
            private int learnCountInScene;
            /**
             * An Object field, separate from the typed LessonsBean in DataBean, and no conversion
             * between them exists here.
             */
            private Object lesson;
            private int rightCount;
            private int sceneStatus;
            /**
             * The score is a String here, unlike the int and double scores at other levels.
             * Parsing it with Integer.parseInt or Double.parseDouble throws NumberFormatException
             * on a null, empty or non-numeric value, so callers must guard that step.
             */
            private String score;
            private String scoreDetails;
            private String scoreLevel;
            /**
             * Typed as Object and stored without any processing; the getter returns whatever was
             * set, or null.
             */
            private Object secretKey;
            private int status;
            private int totalScore;
            private int type;
            private long updateTime;
            /**
             * List of recorded answers for this element. It stays null until set, and the getter
             * returns the same list object, not a copy.
             */
            private List<EvaluationRecordListBean> evaluationRecordList;

            public int getAudioCount() {
                return audioCount;
            }

            public int getAudioStatus() {
                return audioStatus;
            }

            public int getCount() {
                return count;
            }

            public long getCreateTime() {
                return createTime;
            }

            public ElementBean getElement() {
                return element;
            }

            public int getElementsCountInScene() {
                return elementsCountInScene;
            }

            public int getEvaluationcurrent() {
                return evaluationcurrent;
            }

            public int getEvaluationtotal() {
                return evaluationtotal;
            }

            public int getExRightCount() {
                return exRightCount;
            }

            public Object getExScore() {
                return exScore;
            }

            public int getId() {
                return id;
            }

            public int getLearnCountInScene() {
                return learnCountInScene;
            }

            public Object getLesson() {
                return lesson;
            }

            public int getRightCount() {
                return rightCount;
            }

            public int getSceneStatus() {
                return sceneStatus;
            }

            public String getScore() {
                return score;
            }

            public String getScoreDetails() {
                return scoreDetails;
            }

            public String getScoreLevel() {
                return scoreLevel;
            }

            public Object getSecretKey() {
                return secretKey;
            }

            public int getStatus() {
                return status;
            }

            public int getTotalScore() {
                return totalScore;
            }

            public int getType() {
                return type;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            /**
             * is-prefixed getter for the enable flag; together with setEnable it forms the
             * property enable.
             */
            public boolean isEnable() {
                return enable;
            }

            /**
             * Returns the stored list directly, which may be null. Changes made through it alter
             * this record.
             */
            public List<EvaluationRecordListBean> getEvaluationRecordList() {
                return evaluationRecordList;
            }

            public void setAudioCount(int audioCount) {
                this.audioCount = audioCount;
            }

            public void setAudioStatus(int audioStatus) {
                this.audioStatus = audioStatus;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setElement(ElementBean element) {
                this.element = element;
            }

            public void setElementsCountInScene(int elementsCountInScene) {
                this.elementsCountInScene = elementsCountInScene;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public void setEvaluationcurrent(int evaluationcurrent) {
                this.evaluationcurrent = evaluationcurrent;
            }

            public void setEvaluationtotal(int evaluationtotal) {
                this.evaluationtotal = evaluationtotal;
            }

            public void setExRightCount(int exRightCount) {
                this.exRightCount = exRightCount;
            }

            public void setExScore(Object exScore) {
                this.exScore = exScore;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLearnCountInScene(int learnCountInScene) {
                this.learnCountInScene = learnCountInScene;
            }

            public void setLesson(Object lesson) {
                this.lesson = lesson;
            }

            public void setRightCount(int rightCount) {
                this.rightCount = rightCount;
            }

            public void setSceneStatus(int sceneStatus) {
                this.sceneStatus = sceneStatus;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setScoreDetails(String scoreDetails) {
                this.scoreDetails = scoreDetails;
            }

            public void setScoreLevel(String scoreLevel) {
                this.scoreLevel = scoreLevel;
            }

            public void setSecretKey(Object secretKey) {
                this.secretKey = secretKey;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTotalScore(int totalScore) {
                this.totalScore = totalScore;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setEvaluationRecordList(List<EvaluationRecordListBean> evaluationRecordList) {
                this.evaluationRecordList = evaluationRecordList;
            }

            /**
             * The element that a record points to: an id, level, name, type, scene id and name, a
             * use flag, an evaluation package and a video. Static and nested two levels deep, it
             * can be created on its own and attached with setElement.
             */
            public static class ElementBean {

                private EvaluationPackageBean evaluationPackage;
                private int id;
                private int level;
                private String name;
                private int sceneId;
                private String sceneName;
                private int type;
                /**
                 * Typed as Object, so any value or null can be kept here; callers must check the
                 * runtime type before a cast.
                 */
                private Object universally;
                /**
                 * With a boolean named use, the getter is isUse and the setter setUse, giving the
                 * JavaBeans property use.
                 */
                private boolean use;
                private VideoBean video;

                public EvaluationPackageBean getEvaluationPackage() {
                    return evaluationPackage;
                }

                public int getId() {
                    return id;
                }

                public int getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
                }

                public int getSceneId() {
                    return sceneId;
                }

                public String getSceneName() {
                    return sceneName;
                }

                public int getType() {
                    return type;
                }

                public Object getUniversally() {
                    return universally;
                }

                public VideoBean getVideo() {
                    return video;
                }

                /**
                 * Returns the primitive flag, false when never set.
                 */
                public boolean isUse() {
                    return use;
                }

                public void setEvaluationPackage(EvaluationPackageBean evaluationPackage) {
                    this.evaluationPackage = evaluationPackage;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setSceneId(int sceneId) {
                    this.sceneId = sceneId;
                }

                public void setSceneName(String sceneName) {
                    this.sceneName = sceneName;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUniversally(Object universally) {
                    this.universally = universally;
                }

                public void setUse(boolean use) {
                    this.use = use;
                }

                public void setVideo(VideoBean video) {
                    this.video = video;
                }

                /**
                 * A package of evaluation items belonging to an element. It holds settings as ints
                 * (evaluationNum, intervalTime, length, progressFrequency, replayCount, level,
                 * status, type), an ossKey string, creator and timestamps, and the list of
                 * EvaluationsBean items.
                 */
                public static class EvaluationPackageBean {

                    private long createTime;
                    private String createUsername;
                    private boolean enabled;
                    /**
                     * evaluationNum is stored on its own and is not derived from
                     * evaluations.size(), so the two can differ. Use the list size when the real
                     * number of loaded items is needed.
                     */
                    private int evaluationNum;
                    private int id;
                    private int intervalTime;
                    private int length;
                    private int level;
                    private String name;
                    private String ossKey;
                    private int progressFrequency;
                    private int replayCount;
                    private int status;
                    private int type;
                    private long updateTime;
                    /**
                     * The items of this package, null until set. The order of the list is whatever
                     * the caller supplies, and this class never sorts it.
                     */
                    private List<EvaluationsBean> evaluations;

                    public long getCreateTime() {
                        return createTime;
                    }

                    public String getCreateUsername() {
                        return createUsername;
                    }

                    public int getEvaluationNum() {
                        return evaluationNum;
                    }

                    public int getId() {
                        return id;
                    }

                    public int getIntervalTime() {
                        return intervalTime;
                    }

                    public int getLength() {
                        return length;
                    }

                    public int getLevel() {
                        return level;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getOssKey() {
                        return ossKey;
                    }

                    public int getProgressFrequency() {
                        return progressFrequency;
                    }

                    public int getReplayCount() {
                        return replayCount;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public int getType() {
                        return type;
                    }

                    public long getUpdateTime() {
                        return updateTime;
                    }

                    public boolean isEnabled() {
                        return enabled;
                    }

                    /**
                     * Returns the stored list reference without copying, so edits through the
                     * result change this package.
                     */
                    public List<EvaluationsBean> getEvaluations() {
                        return evaluations;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }

                    public void setCreateUsername(String createUsername) {
                        this.createUsername = createUsername;
                    }

                    public void setEnabled(boolean enabled) {
                        this.enabled = enabled;
                    }

                    public void setEvaluationNum(int evaluationNum) {
                        this.evaluationNum = evaluationNum;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setIntervalTime(int intervalTime) {
                        this.intervalTime = intervalTime;
                    }

                    public void setLength(int length) {
                        this.length = length;
                    }

                    public void setLevel(int level) {
                        this.level = level;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setOssKey(String ossKey) {
                        this.ossKey = ossKey;
                    }

                    public void setProgressFrequency(int progressFrequency) {
                        this.progressFrequency = progressFrequency;
                    }

                    public void setReplayCount(int replayCount) {
                        this.replayCount = replayCount;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public void setUpdateTime(long updateTime) {
                        this.updateTime = updateTime;
                    }

                    public void setEvaluations(List<EvaluationsBean> evaluations) {
                        this.evaluations = evaluations;
                    }

                    /**
                     * A single evaluation item inside a package: name, level, type, status, an
                     * image status, text fields (keyWordTxt, rightTxt) with matching URL strings,
                     * stem image and URL, right and wrong URLs, and a wildcard list of answers.
                     * The strings are stored as given, with no URL or format check.
                     */
                    public static class EvaluationsBean {

                        private long createTime;
                        private boolean enabled;
                        private int id;
                        private int imageStatus;
                        private String keyWordTxt;
                        private String keyWordTxtUrl;
                        private int level;
                        private String name;
                        private String rightTxt;
                        private String rightTxtUrl;
                        private String rightUrl;
                        private int status;
                        private String stemImage;
                        private String stemUrl;
                        private int type;
                        private long updateTime;
                        private String wrongUrl;
                        /**
                         * A List<?> of answers, so entries read as Object and cannot be added
                         * through this reference except as null. It stays null until set.
                         */
                        private List<?> evaluationAnswers;

                        public long getCreateTime() {
                            return createTime;
                        }

                        public int getId() {
                            return id;
                        }

                        public int getImageStatus() {
                            return imageStatus;
                        }

                        public String getKeyWordTxt() {
                            return keyWordTxt;
                        }

                        public String getKeyWordTxtUrl() {
                            return keyWordTxtUrl;
                        }

                        public int getLevel() {
                            return level;
                        }

                        public String getName() {
                            return name;
                        }

                        public String getRightTxt() {
                            return rightTxt;
                        }

                        public String getRightTxtUrl() {
                            return rightTxtUrl;
                        }

                        public String getRightUrl() {
                            return rightUrl;
                        }

                        public int getStatus() {
                            return status;
                        }

                        public String getStemImage() {
                            return stemImage;
                        }

                        public String getStemUrl() {
                            return stemUrl;
                        }

                        public int getType() {
                            return type;
                        }

                        public long getUpdateTime() {
                            return updateTime;
                        }

                        public String getWrongUrl() {
                            return wrongUrl;
                        }

                        public boolean isEnabled() {
                            return enabled;
                        }

                        /**
                         * Returns the stored wildcard list as is; callers must cast each entry to
                         * the type they expect after checking it.
                         */
                        public List<?> getEvaluationAnswers() {
                            return evaluationAnswers;
                        }

                        public void setCreateTime(long createTime) {
                            this.createTime = createTime;
                        }

                        public void setEnabled(boolean enabled) {
                            this.enabled = enabled;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public void setImageStatus(int imageStatus) {
                            this.imageStatus = imageStatus;
                        }

                        public void setKeyWordTxt(String keyWordTxt) {
                            this.keyWordTxt = keyWordTxt;
                        }

                        public void setKeyWordTxtUrl(String keyWordTxtUrl) {
                            this.keyWordTxtUrl = keyWordTxtUrl;
                        }

                        public void setLevel(int level) {
                            this.level = level;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setRightTxt(String rightTxt) {
                            this.rightTxt = rightTxt;
                        }

                        public void setRightTxtUrl(String rightTxtUrl) {
                            this.rightTxtUrl = rightTxtUrl;
                        }

                        public void setRightUrl(String rightUrl) {
                            this.rightUrl = rightUrl;
                        }

                        public void setStatus(int status) {
                            this.status = status;
                        }

                        public void setStemImage(String stemImage) {
                            this.stemImage = stemImage;
                        }

                        public void setStemUrl(String stemUrl) {
                            this.stemUrl = stemUrl;
                        }

                        public void setType(int type) {
                            this.type = type;
                        }

                        public void setUpdateTime(long updateTime) {
                            this.updateTime = updateTime;
                        }

                        public void setWrongUrl(String wrongUrl) {
                            this.wrongUrl = wrongUrl;
                        }

                        public void setEvaluationAnswers(List<?> evaluationAnswers) {
                            this.evaluationAnswers = evaluationAnswers;
                        }
                    }
                }

                /**
                 * Video attached to an element: ids (id, vid, ccVid), names, an introduction,
                 * cover images, creator, timestamps, flags for enabled, free and nominate, and
                 * several Object fields such as audio, audioName, duration and vAddress that
                 * accept any value type.
                 */
                public static class VideoBean {

                    private Object audio;
                    private Object audioName;
                    /**
                     * ccVid and vid are two separate strings; nothing here derives one from the
                     * other or requires either to be set.
                     */
                    private String ccVid;
                    private Object coverImageLarge;
                    private String coverImageSmall;
                    private long createTime;
                    private String createUsername;
                    private Object duration;
                    private boolean enabled;
                    private boolean free;
                    private Object freeVideoTypeName;
                    private int id;
                    private String introduction;
                    private int level;
                    private String name;
                    private boolean nominate;
                    private int status;
                    private int type;
                    private long updateTime;
                    /**
                     * With this field name the accessors are getVAddress and setVAddress. By the
                     * JavaBeans rule the inferred property is VAddress, which differs from the
                     * field name vAddress, so mappers that match by property name see the
                     * capitalised form.
                     */
                    private Object vAddress;
                    private String vid;

                    public Object getAudio() {
                        return audio;
                    }

                    public Object getAudioName() {
                        return audioName;
                    }

                    public String getCcVid() {
                        return ccVid;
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

                    public String getCreateUsername() {
                        return createUsername;
                    }

                    public Object getDuration() {
                        return duration;
                    }

                    public Object getFreeVideoTypeName() {
                        return freeVideoTypeName;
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

                    public int getStatus() {
                        return status;
                    }

                    public int getType() {
                        return type;
                    }

                    public long getUpdateTime() {
                        return updateTime;
                    }

                    /**
                     * Returns the Object as stored. It may be a String, a map, another type or
                     * null, so test the runtime type before use.
                     */
                    public Object getVAddress() {
                        return vAddress;
                    }

                    public String getVid() {
                        return vid;
                    }

                    public boolean isEnabled() {
                        return enabled;
                    }

                    public boolean isFree() {
                        return free;
                    }

                    public boolean isNominate() {
                        return nominate;
                    }

                    public void setAudio(Object audio) {
                        this.audio = audio;
                    }

                    public void setAudioName(Object audioName) {
                        this.audioName = audioName;
                    }

                    public void setCcVid(String ccVid) {
                        this.ccVid = ccVid;
                    }

                    public void setCoverImageLarge(Object coverImageLarge) {
                        this.coverImageLarge = coverImageLarge;
                    }

                    public void setCoverImageSmall(String coverImageSmall) {
                        this.coverImageSmall = coverImageSmall;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }

                    public void setCreateUsername(String createUsername) {
                        this.createUsername = createUsername;
                    }

                    public void setDuration(Object duration) {
                        this.duration = duration;
                    }

                    public void setEnabled(boolean enabled) {
                        this.enabled = enabled;
                    }

                    public void setFree(boolean free) {
                        this.free = free;
                    }

                    public void setFreeVideoTypeName(Object freeVideoTypeName) {
                        this.freeVideoTypeName = freeVideoTypeName;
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

                    public void setNominate(boolean nominate) {
                        this.nominate = nominate;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public void setUpdateTime(long updateTime) {
                        this.updateTime = updateTime;
                    }

                    public void setVAddress(Object vAddress) {
                        this.vAddress = vAddress;
                    }

                    public void setVid(String vid) {
                        this.vid = vid;
                    }
                }
            }

            /**
             * One recorded attempt at an evaluation item: the answer audio URL, an answer time,
             * the owning element record id, the evaluation id, double scores for fluency, hit
             * rate, integrity and an overall score, the matched word, a text grade, a status and
             * timestamps.
             */
            public static class EvaluationRecordListBean {

                private String answerAudioUrl;
                private int answerTime;
                private long createTime;
                /**
                 * Back-reference to the ElementsRecordsLazyBean that owns this entry, kept as a
                 * plain int. Nothing checks that it equals the id of the record whose list holds
                 * it.
                 */
                private int elementsRecordId;
                /**
                 * Refers to an EvaluationsBean by id only. Finding the item means searching the
                 * package's evaluations list for a matching getId(), and there may be no match.
                 */
                private int evaluationId;
                /**
                 * fluency, hitRate, integrity and score are doubles with no range enforced here,
                 * so values outside any expected scale, and also NaN or infinity, are stored
                 * unchanged.
                 */
                private double fluency;
                private double hitRate;
                private String hitWord;
                private int id;
                private double integrity;
                /**
                 * This score is a double, unlike the String score on the owning element record and
                 * the int score on DataBean. To compare it with the parent's score, first parse
                 * the String, and handle a null or non-numeric value.
                 */
                private double score;
                private String scoreLevel;
                private int status;
                private long updateTime;

                public String getAnswerAudioUrl() {
                    return answerAudioUrl;
                }

                public int getAnswerTime() {
                    return answerTime;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public int getElementsRecordId() {
                    return elementsRecordId;
                }

                public int getEvaluationId() {
                    return evaluationId;
                }

                public double getFluency() {
                    return fluency;
                }

                public double getHitRate() {
                    return hitRate;
                }

                public String getHitWord() {
                    return hitWord;
                }

                public int getId() {
                    return id;
                }

                public double getIntegrity() {
                    return integrity;
                }

                /**
                 * Returns the raw double, 0.0 when never set; no rounding is applied, so a value
                 * such as 87.5 comes back exactly as stored.
                 */
                public double getScore() {
                    return score;
                }

                public String getScoreLevel() {
                    return scoreLevel;
                }

                public int getStatus() {
                    return status;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public void setAnswerAudioUrl(String answerAudioUrl) {
                    this.answerAudioUrl = answerAudioUrl;
                }

                public void setAnswerTime(int answerTime) {
                    this.answerTime = answerTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setElementsRecordId(int elementsRecordId) {
                    this.elementsRecordId = elementsRecordId;
                }

                public void setEvaluationId(int evaluationId) {
                    this.evaluationId = evaluationId;
                }

                public void setFluency(double fluency) {
                    this.fluency = fluency;
                }

                public void setHitRate(double hitRate) {
                    this.hitRate = hitRate;
                }

                public void setHitWord(String hitWord) {
                    this.hitWord = hitWord;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIntegrity(double integrity) {
                    this.integrity = integrity;
                }

                public void setScore(double score) {
                    this.score = score;
                }

                public void setScoreLevel(String scoreLevel) {
                    this.scoreLevel = scoreLevel;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }
    }
}
