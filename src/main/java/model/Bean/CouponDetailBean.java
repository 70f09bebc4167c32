/*
 * Reply holder: data wraps coupon, whose discount, price and type are three ints with plain
 * accessors.
 */
package model.Bean;

/**
 * One coupon of the user (couponUser), with the coupon it grants.
 */
public class CouponDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private CouponBean coupon;

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public static class CouponBean {

            /**
             * All three are ints, so fractional amounts cannot be held; each reads 0 when missing,
             * which callers cannot tell from a real 0.
             */
            private int discount;
            private int price;
            private int type;

            public int getDiscount() {
                return discount;
            }

            public int getPrice() {
                return price;
            }

            public int getType() {
                return type;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
