/*
 * Holds a list of usable coupons. Each entry pairs an id and a count with a nested CouponBean that
 * carries name, type, price, discount, a low threshold, and a start and out time. The list and
 * each nested coupon start null, so a caller reads getData(), then each entry's getCoupon(),
 * checking both. Nothing here decides whether price or discount applies, so that choice is left to
 * callers.
 */
package model.Bean;

import java.util.List;

/**
 * The coupons of the user that can be used for an order.
 */
public class EnableCouponBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private CouponBean coupon;
        /**
         * Kept apart from the coupon's own fields, and reads 0 when never set.
         */
        private int couponNum;
        private int id;

        public CouponBean getCoupon() {
            return coupon;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public int getId() {
            return id;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public static class CouponBean {

            /**
             * discount, price and lowCondition are ints, so no fractional amount can be held, and
             * all read 0 when never set.
             */
            private int discount;
            /**
             * Reads false when never set, the same as an explicit false.
             */
            private boolean fixTime;
            private int lowCondition;
            private String name;
            /**
             * outTime and startTime are longs with no unit fixed here. Nothing checks that
             * startTime comes before outTime.
             */
            private long outTime;
            private int price;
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

            public int getPrice() {
                return price;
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

            public void setPrice(int price) {
                this.price = price;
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
