package model.Bean;

/**
 * 订单详情: one order with its course.
 */
public class OrderDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * classId and className sit beside the course object, but this class does not tie them to
         * it; changing one does not update the other.
         */
        private int classId;
        private String className;
        /**
         * consumeBills and lilyBills are ints, like earnestMoney, while price, realPayMoney and
         * refundMoney are doubles. Mixing them in one sum promotes the ints to double: 5 + 19.9
         * yields 24.9.
         */
        private int consumeBills;
        /**
         * Typed Object, so it accepts whatever value was set, including null, a number or a
         * string. Callers must check its runtime type with instanceof before casting.
         */
        private Object couponUserId;
        /**
         * A separate int from couponUserId; nothing here keeps the count consistent with that
         * field.
         */
        private int couponUserIdCount;
        private CourseBean course;
        private long createTime;
        private int earnestMoney;
        private int lilyBills;
        private String orderNumber;
        /**
         * A long, like createTime. It reads 0 when never set, which callers cannot tell apart from
         * a real value of 0.
         */
        private long paymentTime;
        private int paymentType;
        /**
         * As a double it carries binary rounding, so equality tests against another amount work
         * better after rounding both to two places.
         */
        private double price;
        private double realPayMoney;
        private double refundMoney;
        /**
         * An int, as are course.type and paymentType. The three are separate fields, and no
         * constants for them are defined here.
         */
        private int type;

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public int getConsumeBills() {
            return consumeBills;
        }

        public Object getCouponUserId() {
            return couponUserId;
        }

        public int getCouponUserIdCount() {
            return couponUserIdCount;
        }

        public CourseBean getCourse() {
            return course;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getEarnestMoney() {
            return earnestMoney;
        }

        public int getLilyBills() {
            return lilyBills;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public long getPaymentTime() {
            return paymentTime;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public double getPrice() {
            return price;
        }

        public double getRealPayMoney() {
            return realPayMoney;
        }

        public double getRefundMoney() {
            return refundMoney;
        }

        public int getType() {
            return type;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setConsumeBills(int consumeBills) {
            this.consumeBills = consumeBills;
        }

        public void setCouponUserId(Object couponUserId) {
            this.couponUserId = couponUserId;
        }

        public void setCouponUserIdCount(int couponUserIdCount) {
            this.couponUserIdCount = couponUserIdCount;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setEarnestMoney(int earnestMoney) {
            this.earnestMoney = earnestMoney;
        }

        public void setLilyBills(int lilyBills) {
            this.lilyBills = lilyBills;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setPaymentTime(long paymentTime) {
            this.paymentTime = paymentTime;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setRealPayMoney(double realPayMoney) {
            this.realPayMoney = realPayMoney;
        }

        public void setRefundMoney(double refundMoney) {
            this.refundMoney = refundMoney;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Holds the course id, large cover, introduction and lessonsCount. It is a separate type
         * from the CourseBean in OrderBean and from OurCourseBean's CoursesBean, so one cannot be
         * assigned to another.
         */
        public static class CourseBean {

            private String coverImageLarge;
            private int id;
            private String introduction;
            /**
             * Reads 0 when unset, so using it as a divisor needs a zero check to avoid
             * ArithmeticException in int division.
             */
            private int lessonsCount;
            private String name;
            private int type;

            public String getCoverImageLarge() {
                return coverImageLarge;
            }

            public int getId() {
                return id;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getLessonsCount() {
                return lessonsCount;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public void setCoverImageLarge(String coverImageLarge) {
                this.coverImageLarge = coverImageLarge;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setLessonsCount(int lessonsCount) {
                this.lessonsCount = lessonsCount;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
