package model.Bean;

import java.util.List;

/**
 * 我的订单: one page of orders of the user.
 */
public class OrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Returned and stored by reference, so a caller that sorts or filters this list changes
         * the list the bean holds.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private CourseBean course;
            private long createTime;
            private int id;
            private String orderNumber;
            /**
             * price, realPayMoney and refundMoney are doubles, so arithmetic on them follows
             * binary floating point: 0.1 + 0.2 gives 0.30000000000000004. Rounding to two places
             * before display or comparison removes such tails.
             */
            private double price;
            private double realPayMoney;
            private double refundMoney;
            /**
             * An int with no constants defined here; an unset status reads 0, the same as a status
             * of 0.
             */
            private int status;

            public CourseBean getCourse() {
                return course;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getOrderNumber() {
                return orderNumber;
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

            public int getStatus() {
                return status;
            }

            public void setCourse(CourseBean course) {
                this.course = course;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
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

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Holds only a name and a small cover. It is a separate type from the CourseBean
             * nested in OrderDetailBean, so values pass between the two only by copying fields.
             */
            public static class CourseBean {

                private String coverImageSmall;
                private String name;

                public String getCoverImageSmall() {
                    return coverImageSmall;
                }

                public String getName() {
                    return name;
                }

                public void setCoverImageSmall(String coverImageSmall) {
                    this.coverImageSmall = coverImageSmall;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
