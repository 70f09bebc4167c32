/*
 * Data holder for the banner reply: data wraps content, a list of banners each with an image, a
 * jump type and a url. Plain getters and setters only, with no logic.
 */
package model.Bean;

import java.util.List;

/**
 * 广告横幅: the reply of the banner request; data.content holds the banners in order.
 */
public class AdBannerBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Order is kept as the reply sends it; null when the reply has no content key.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private String activityImg;
            /**
             * jumpType is a raw int whose meaning is left to the reader; an absent key also gives
             * 0.
             */
            private int jumpType;
            private String url;

            public String getActivityImg() {
                return activityImg;
            }

            public int getJumpType() {
                return jumpType;
            }

            public String getUrl() {
                return url;
            }

            public void setActivityImg(String activityImg) {
                this.activityImg = activityImg;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
