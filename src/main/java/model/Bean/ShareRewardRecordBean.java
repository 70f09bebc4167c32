package model.Bean;

import java.util.List;

/**
 * 分享奖励记录: the invited users grouped by month, with the totals.
 */
public class ShareRewardRecordBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * This inner list has the same name, data, as the outer field, so getData().getData()
         * reaches this list and not the DataBeanX.
         */
        private List<DataBean> data;
        /**
         * inviteCount and successPay are stored totals, not computed from the lists, so nothing
         * makes them match the number of share records held.
         */
        private int inviteCount;
        private int successPay;

        public List<DataBean> getData() {
            return data;
        }

        public int getInviteCount() {
            return inviteCount;
        }

        public int getSuccessPay() {
            return successPay;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setInviteCount(int inviteCount) {
            this.inviteCount = inviteCount;
        }

        public void setSuccessPay(int successPay) {
            this.successPay = successPay;
        }

        public static class DataBean {

            /**
             * key is a plain string; the list keeps whatever order it is given, and nothing stops
             * two groups from having the same key.
             */
            private String key;
            private ValueBean value;

            public String getKey() {
                return key;
            }

            public ValueBean getValue() {
                return value;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setValue(ValueBean value) {
                this.value = value;
            }

            public static class ValueBean {

                /**
                 * count is stored apart from shareRecords, so a count of 3 with a two-element list
                 * is kept as is; use shareRecords.size() when the real length matters.
                 */
                private int count;
                private List<ShareRecordsBean> shareRecords;

                public int getCount() {
                    return count;
                }

                public List<ShareRecordsBean> getShareRecords() {
                    return shareRecords;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public void setShareRecords(List<ShareRecordsBean> shareRecords) {
                    this.shareRecords = shareRecords;
                }

                public static class ShareRecordsBean {

                    private String babyName;
                    /**
                     * Spelled headImge, and its accessors getHeadImge and setHeadImge follow that
                     * spelling rather than headImage.
                     */
                    private String headImge;
                    /**
                     * An int that reads 0 when never set.
                     */
                    private int lilyBills;
                    private String username;

                    public String getBabyName() {
                        return babyName;
                    }

                    public String getHeadImge() {
                        return headImge;
                    }

                    public int getLilyBills() {
                        return lilyBills;
                    }

                    public String getUsername() {
                        return username;
                    }

                    public void setBabyName(String babyName) {
                        this.babyName = babyName;
                    }

                    public void setHeadImge(String headImge) {
                        this.headImge = headImge;
                    }

                    public void setLilyBills(int lilyBills) {
                        this.lilyBills = lilyBills;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }
                }
            }
        }
    }
}
