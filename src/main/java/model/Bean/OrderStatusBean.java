package model.Bean;

/**
 * Status of an order after payment, with the other order of the class if there is one.
 */
public class OrderStatusBean {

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

        private String className;
        /**
         * When no other order was set, otherClassName reads null while otherOrderId and
         * otherOrderStatus read 0, so a presence test has to pick one of these defaults to look
         * for.
         */
        private String otherClassName;
        private int otherOrderId;
        private int otherOrderStatus;
        private int type;

        public String getClassName() {
            return className;
        }

        public String getOtherClassName() {
            return otherClassName;
        }

        public int getOtherOrderId() {
            return otherOrderId;
        }

        public int getOtherOrderStatus() {
            return otherOrderStatus;
        }

        public int getType() {
            return type;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setOtherClassName(String otherClassName) {
            this.otherClassName = otherClassName;
        }

        public void setOtherOrderId(int otherOrderId) {
            this.otherOrderId = otherOrderId;
        }

        public void setOtherOrderStatus(int otherOrderStatus) {
            this.otherOrderStatus = otherOrderStatus;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
