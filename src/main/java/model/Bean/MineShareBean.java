/*
 * Holds the share data as one nested DataBean reached through getData, and the outer object keeps
 * no other state. Neither class has logic or a constructor, so each field keeps its Java default
 * (null for references, 0 for lilyBills) until its setter runs.
 */
package model.Bean;

/**
 * The share page of the user: invite code, link and the coins earned by sharing.
 */
public class MineShareBean {

    /**
     * Stays null until setData is called, so a chain such as getData().getUrl() needs a null check
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String babyName;
        private String headImage;
        private String inviteCode;
        /**
         * Kept as an int, so a value that was never set reads as 0 rather than null.
         */
        private int lilyBills;
        private String url;

        public String getBabyName() {
            return babyName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public int getLilyBills() {
            return lilyBills;
        }

        public String getUrl() {
            return url;
        }

        public void setBabyName(String babyName) {
            this.babyName = babyName;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setLilyBills(int lilyBills) {
            this.lilyBills = lilyBills;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
