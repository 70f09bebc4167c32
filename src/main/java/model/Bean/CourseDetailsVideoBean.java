/*
 * Holds a nested reply whose data wraps a play-auth string and a video meta object with a single
 * cover URL field. A caller reaches the cover by getData().getVideoMeta().getCoverURL(). Each
 * level stays null until it is set, so a caller must check every step.
 */
package model.Bean;

/**
 * Play authorisation of a video on the video service, with its meta data.
 */
public class CourseDetailsVideoBean {

    /**
     * Null until setData is called, so every read of the inner values must pass this outer object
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

        private String playAuth;
        private VideoMetaBean videoMeta;

        public String getPlayAuth() {
            return playAuth;
        }

        public VideoMetaBean getVideoMeta() {
            return videoMeta;
        }

        public void setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
        }

        public void setVideoMeta(VideoMetaBean videoMeta) {
            this.videoMeta = videoMeta;
        }

        public static class VideoMetaBean {

            private String coverURL;

            public String getCoverURL() {
                return coverURL;
            }

            public void setCoverURL(String coverURL) {
                this.coverURL = coverURL;
            }
        }
    }
}
