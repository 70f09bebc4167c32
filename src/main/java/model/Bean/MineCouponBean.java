/*
 * Groups the user's coupons into four lists, ENABLE, EXPIRE, UNENABLE and USED, inside one
 * DataBean; each entry pairs a coupon description with a couponNum count. The four entry classes
 * and their nested CouponBean classes have the same fields but are separate types. An entry
 * therefore cannot move from one list to another without copying its fields by hand. All setters
 * store the given reference or value with no checks, lists are held as the same instances passed
 * in, and every field is null, 0 or false until set.
 */
package model.Bean;

import java.util.List;

/**
 * 我的优惠券: the coupons of the user by state (usable, expired, not yet usable, used).
 */
public class MineCouponBean {

    /**
     * null until setData runs, so callers check it before reading any of the four lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each of the four lists may be null on its own; an empty list and a missing one are
         * different states, and a caller must handle both.
         */
        private List<ENABLEBean> ENABLE;
        private List<EXPIREBean> EXPIRE;
        private List<UNENABLEBean> UNENABLE;
        private List<USEDBean> USED;

        public List<ENABLEBean> getENABLE() {
            return ENABLE;
        }

        public List<EXPIREBean> getEXPIRE() {
            return EXPIRE;
        }

        /**
         * Returns the stored list instance itself, so adding to it changes this DataBean's
         * contents.
         */
        public List<UNENABLEBean> getUNENABLE() {
            return UNENABLE;
        }

        public List<USEDBean> getUSED() {
            return USED;
        }

        public void setENABLE(List<ENABLEBean> ENABLE) {
            this.ENABLE = ENABLE;
        }

        public void setEXPIRE(List<EXPIREBean> EXPIRE) {
            this.EXPIRE = EXPIRE;
        }

        public void setUNENABLE(List<UNENABLEBean> UNENABLE) {
            this.UNENABLE = UNENABLE;
        }

        public void setUSED(List<USEDBean> USED) {
            this.USED = USED;
        }

        /**
         * Entry in the ENABLE list. couponNum is an int count kept apart from the coupon and is 0
         * when unset.
         */
        public static class ENABLEBean {

            private CouponBean coupon;
            private int couponNum;

            public CouponBean getCoupon() {
                return coupon;
            }

            public int getCouponNum() {
                return couponNum;
            }

            public void setCoupon(CouponBean coupon) {
                this.coupon = coupon;
            }

            public void setCouponNum(int couponNum) {
                this.couponNum = couponNum;
            }

            /**
             * Coupon description: discount, lowCondition, period, price and type are ints; outTime
             * and startTime are longs; name and resume are strings. No relation between the
             * fields, such as startTime coming before outTime, is enforced here.
             */
            public static class CouponBean {

                private int discount;
                /**
                 * The boolean field gets the is-prefixed getter isFixTime, as Java bean naming
                 * does, and stays false until set.
                 */
                private boolean fixTime;
                private int lowCondition;
                private String name;
                /**
                 * outTime and startTime are kept as longs; this class gives them no unit and never
                 * compares them.
                 */
                private long outTime;
                private int period;
                /**
                 * price and discount are plain ints with no range check, so zero or negative
                 * values are stored unchanged.
                 */
                private int price;
                private String resume;
                private long startTime;
                private int type;

                public int getDiscount() {
                    return discount;
                }

                public boolean isFixTime() {
                    return fixTime;
                }

                public int getLowCondition() {
                    return lowCondition;
                }

                public String getName() {
                    return name;
                }

                public long getOutTime() {
                    return outTime;
                }

                public int getPeriod() {
                    return period;
                }

                public int getPrice() {
                    return price;
                }

                public String getResume() {
                    return resume;
                }

                public long getStartTime() {
                    return startTime;
                }

                public int getType() {
                    return type;
                }

                public void setDiscount(int discount) {
                    this.discount = discount;
                }

                public void setFixTime(boolean fixTime) {
                    this.fixTime = fixTime;
                }

                public void setLowCondition(int lowCondition) {
                    this.lowCondition = lowCondition;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOutTime(long outTime) {
                    this.outTime = outTime;
                }

                public void setPeriod(int period) {
                    this.period = period;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public void setResume(String resume) {
                    this.resume = resume;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }

        /**
         * Entry in the EXPIRE list. It has the same shape as ENABLEBean but is a distinct type,
         * and its CouponBean is its own nested class.
         */
        public static class EXPIREBean {

            private CouponBean coupon;
            private int couponNum;

            public CouponBean getCoupon() {
                return coupon;
            }

            public int getCouponNum() {
                return couponNum;
            }

            public void setCoupon(CouponBean coupon) {
                this.coupon = coupon;
            }

            public void setCouponNum(int couponNum) {
                this.couponNum = couponNum;
            }

            /**
             * Field for field the same as ENABLEBean.CouponBean, so a change to the coupon fields
             * has to be made in all four nested CouponBean classes to keep the lists alike.
             */
            public static class CouponBean {

                private int discount;
                private boolean fixTime;
                private int lowCondition;
                private String name;
                /**
                 * outTime and startTime are again longs, with no order checked between them.
                 */
                private long outTime;
                private int period;
                private int price;
                private String resume;
                private long startTime;
                private int type;

                public int getDiscount() {
                    return discount;
                }

                public boolean isFixTime() {
                    return fixTime;
                }

                public int getLowCondition() {
                    return lowCondition;
                }

                public String getName() {
                    return name;
                }

                public long getOutTime() {
                    return outTime;
                }

                public int getPeriod() {
                    return period;
                }

                public int getPrice() {
                    return price;
                }

                public String getResume() {
                    return resume;
                }

                public long getStartTime() {
                    return startTime;
                }

                public int getType() {
                    return type;
                }

                public void setDiscount(int discount) {
                    this.discount = discount;
                }

                public void setFixTime(boolean fixTime) {
                    this.fixTime = fixTime;
                }

                public void setLowCondition(int lowCondition) {
                    this.lowCondition = lowCondition;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOutTime(long outTime) {
                    this.outTime = outTime;
                }

                public void setPeriod(int period) {
                    this.period = period;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public void setResume(String resume) {
                    this.resume = resume;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }

        /**
         * Entry in the UNENABLE list. couponNum defaults to 0, so an entry without it reads as
         * zero coupons.
         */
        public static class UNENABLEBean {

            private CouponBean coupon;
            private int couponNum;

            /**
             * Returns null if setCoupon was never called, so check it before reading its fields.
             */
            public CouponBean getCoupon() {
                return coupon;
            }

            public int getCouponNum() {
                return couponNum;
            }

            public void setCoupon(CouponBean coupon) {
                this.coupon = coupon;
            }

            public void setCouponNum(int couponNum) {
                this.couponNum = couponNum;
            }

            /**
             * The third copy of the coupon fields. As a separate nested type, it cannot be passed
             * where ENABLEBean.CouponBean or EXPIREBean.CouponBean is expected.
             */
            public static class CouponBean {

                private int discount;
                /**
                 * false until setFixTime(true) is called.
                 */
                private boolean fixTime;
                private int lowCondition;
                private String name;
                private long outTime;
                private int period;
                private int price;
                private String resume;
                private long startTime;
                private int type;

                public int getDiscount() {
                    return discount;
                }

                public boolean isFixTime() {
                    return fixTime;
                }

                public int getLowCondition() {
                    return lowCondition;
                }

                public String getName() {
                    return name;
                }

                public long getOutTime() {
                    return outTime;
                }

                public int getPeriod() {
                    return period;
                }

                public int getPrice() {
                    return price;
                }

                public String getResume() {
                    return resume;
                }

                public long getStartTime() {
                    return startTime;
                }

                public int getType() {
                    return type;
                }

                public void setDiscount(int discount) {
                    this.discount = discount;
                }

                public void setFixTime(boolean fixTime) {
                    this.fixTime = fixTime;
                }

                public void setLowCondition(int lowCondition) {
                    this.lowCondition = lowCondition;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOutTime(long outTime) {
                    this.outTime = outTime;
                }

                public void setPeriod(int period) {
                    this.period = period;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public void setResume(String resume) {
                    this.resume = resume;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }

        /**
         * Entry in the USED list. It holds its coupon reference exactly as given to setCoupon,
         * with no copy.
         */
        public static class USEDBean {

            private CouponBean coupon;
            private int couponNum;

            /**
             * Returns null until setCoupon runs.
             */
            public CouponBean getCoupon() {
                return coupon;
            }

            public int getCouponNum() {
                return couponNum;
            }

            public void setCoupon(CouponBean coupon) {
                this.coupon = coupon;
            }

            public void setCouponNum(int couponNum) {
                this.couponNum = couponNum;
            }

            /**
             * The fourth copy of the coupon fields, with the same getters and setters. Code that
             * reads coupons from all four lists needs a branch or helper for each type.
             */
            public static class CouponBean {

                private int discount;
                private boolean fixTime;
                private int lowCondition;
                private String name;
                private long outTime;
                private int period;
                /**
                 * price, discount and lowCondition are ints that read 0 when never set, which
                 * cannot be told apart from a real 0.
                 */
                private int price;
                private String resume;
                private long startTime;
                private int type;

                public int getDiscount() {
                    return discount;
                }

                public boolean isFixTime() {
                    return fixTime;
                }

                public int getLowCondition() {
                    return lowCondition;
                }

                public String getName() {
                    return name;
                }

                public long getOutTime() {
                    return outTime;
                }

                public int getPeriod() {
                    return period;
                }

                public int getPrice() {
                    return price;
                }

                public String getResume() {
                    return resume;
                }

                public long getStartTime() {
                    return startTime;
                }

                public int getType() {
                    return type;
                }

                public void setDiscount(int discount) {
                    this.discount = discount;
                }

                public void setFixTime(boolean fixTime) {
                    this.fixTime = fixTime;
                }

                public void setLowCondition(int lowCondition) {
                    this.lowCondition = lowCondition;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOutTime(long outTime) {
                    this.outTime = outTime;
                }

                public void setPeriod(int period) {
                    this.period = period;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public void setResume(String resume) {
                    this.resume = resume;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }
}
