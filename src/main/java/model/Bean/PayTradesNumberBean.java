package model.Bean;

import java.util.List;

/**
 * The trades (payments and refunds) of an order.
 */
public class PayTradesNumberBean {

    /**
     * The list is stored and returned by reference, not copied, so a caller's changes to it are
     * seen by every holder; it is null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * paymentType, status and type are int codes stored as given, with no range check, and 0
         * is both the default and a possible value.
         */
        private int paymentType;
        /**
         * A double, so 0.1 plus 0.2 sums to 0.30000000000000004; round before showing or comparing
         * totals.
         */
        private double price;
        private String realTradeNo;
        private int status;
        private int type;
        /**
         * Kept as a long with no unit conversion here, so formatting is left to callers.
         */
        private long updateTime;

        public int getPaymentType() {
            return paymentType;
        }

        public double getPrice() {
            return price;
        }

        public String getRealTradeNo() {
            return realTradeNo;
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

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setRealTradeNo(String realTradeNo) {
            this.realTradeNo = realTradeNo;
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
    }
}
