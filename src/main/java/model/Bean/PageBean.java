/*
 * Holds one record with an image, an id, a title and a url, wrapped in an outer object whose only
 * field is that record.
 */
package model.Bean;

/**
 * The splash advertising page.
 */
public class PageBean {

    /**
     * Null until setData is called, so a caller reading getData().getUrl() must check for null
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be built and passed around without an outer PageBean; id
     * reads 0 and the strings read null when never set.
     */
    public static class DataBean {

        private String activityImg;
        private int id;
        private String title;
        private String url;

        public String getActivityImg() {
            return activityImg;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setActivityImg(String activityImg) {
            this.activityImg = activityImg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
