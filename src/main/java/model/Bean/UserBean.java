package model.Bean;

import java.util.List;

/**
 * The signed-in user with the baby profile, contacts and learning totals.
 */
public class UserBean {

    private int code;
    /**
     * Null until setData is called, so check it before reading any user field.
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

    public static class DataBean {

        /**
         * Starts with two capitals, so its accessors are getEName and setEName, kept exactly as
         * written.
         */
        private String EName;
        /**
         * appointment and appointmentTime are separate fields, so a true flag does not guarantee a
         * non-null time, and the time is an unparsed string.
         */
        private boolean appointment;
        private String appointmentTime;
        /**
         * A boolean, so it has only two values and reads false when never set; which value means
         * which is not fixed here.
         */
        private boolean babySex;
        /**
         * babyage is stored apart from babybirthday and is not derived from it, so the two can
         * disagree.
         */
        private int babyage;
        private String babybirthday;
        private String babyname;
        private String headImage;
        private int id;
        /**
         * lilyDays, markType, receivingStatus and type are ints stored as given, and each reads 0
         * when unset.
         */
        private int lilyDays;
        private int markType;
        private int receivingStatus;
        private int type;
        /**
         * Returned by reference, not copied, and may be null or empty.
         */
        private List<UserContactsBean> userContacts;
        private UserRecordBean userRecord;
        private UserSubBean userSub;
        private String username;

        public String getEName() {
            return EName;
        }

        public boolean isAppointment() {
            return appointment;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public boolean isBabySex() {
            return babySex;
        }

        public int getBabyage() {
            return babyage;
        }

        public String getBabybirthday() {
            return babybirthday;
        }

        public String getBabyname() {
            return babyname;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getId() {
            return id;
        }

        public int getLilyDays() {
            return lilyDays;
        }

        public int getMarkType() {
            return markType;
        }

        public int getReceivingStatus() {
            return receivingStatus;
        }

        public int getType() {
            return type;
        }

        public List<UserContactsBean> getUserContacts() {
            return userContacts;
        }

        public UserRecordBean getUserRecord() {
            return userRecord;
        }

        public UserSubBean getUserSub() {
            return userSub;
        }

        public String getUsername() {
            return username;
        }

        public void setEName(String EName) {
            this.EName = EName;
        }

        public void setAppointment(boolean appointment) {
            this.appointment = appointment;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public void setBabySex(boolean babySex) {
            this.babySex = babySex;
        }

        public void setBabyage(int babyage) {
            this.babyage = babyage;
        }

        public void setBabybirthday(String babybirthday) {
            this.babybirthday = babybirthday;
        }

        public void setBabyname(String babyname) {
            this.babyname = babyname;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLilyDays(int lilyDays) {
            this.lilyDays = lilyDays;
        }

        public void setMarkType(int markType) {
            this.markType = markType;
        }

        public void setReceivingStatus(int receivingStatus) {
            this.receivingStatus = receivingStatus;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserContacts(List<UserContactsBean> userContacts) {
            this.userContacts = userContacts;
        }

        public void setUserRecord(UserRecordBean userRecord) {
            this.userRecord = userRecord;
        }

        public void setUserSub(UserSubBean userSub) {
            this.userSub = userSub;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public static class UserContactsBean {

            private String name;
            /**
             * A string, so leading zeros and any formatting are kept exactly as given.
             */
            private String phoneNumber;
            /**
             * A boxed Long, so it can be null, and unboxing a null into a long throws
             * NullPointerException.
             */
            private Long userId;

            public String getName() {
                return name;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public Long getUserId() {
                return userId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public void setUserId(Long userId) {
                this.userId = userId;
            }
        }

        /**
         * Five independent int totals; none is computed from another, and each is limited to the
         * int range, up to 2147483647.
         */
        public static class UserRecordBean {

            private int answerEvaluationTotal;
            private int billTotal;
            private int lessonTotal;
            private int starTotal;
            private int watchVideoTotal;

            public int getAnswerEvaluationTotal() {
                return answerEvaluationTotal;
            }

            public int getBillTotal() {
                return billTotal;
            }

            public int getLessonTotal() {
                return lessonTotal;
            }

            public int getStarTotal() {
                return starTotal;
            }

            public int getWatchVideoTotal() {
                return watchVideoTotal;
            }

            public void setAnswerEvaluationTotal(int answerEvaluationTotal) {
                this.answerEvaluationTotal = answerEvaluationTotal;
            }

            public void setBillTotal(int billTotal) {
                this.billTotal = billTotal;
            }

            public void setLessonTotal(int lessonTotal) {
                this.lessonTotal = lessonTotal;
            }

            public void setStarTotal(int starTotal) {
                this.starTotal = starTotal;
            }

            public void setWatchVideoTotal(int watchVideoTotal) {
                this.watchVideoTotal = watchVideoTotal;
            }
        }

        public static class UserSubBean {

            /**
             * The only field of UserSubBean, an int code that reads 0 when unset.
             */
            private int classStatus;

            public int getClassStatus() {
                return classStatus;
            }

            public void setClassStatus(int classStatus) {
                this.classStatus = classStatus;
            }
        }
    }
}
