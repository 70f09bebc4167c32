package model.Bean;

/**
 * The public-class reservation advert of the home page.
 */
public class ReservationPublicClassBean {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String bigTitle;
        /**
         * count is stored as given; nothing here keeps it non-negative.
         */
        private int count;
        private String createSource;
        private String description;
        /**
         * display is an int, not a boolean, so callers decide which values mean shown; it reads 0
         * when never set.
         */
        private int display;
        /**
         * picUrl and the text fields default to null, so guard them before loading or showing
         * them.
         */
        private String picUrl;
        private String title;

        public String getBigTitle() {
            return bigTitle;
        }

        public int getCount() {
            return count;
        }

        public String getCreateSource() {
            return createSource;
        }

        public String getDescription() {
            return description;
        }

        public int getDisplay() {
            return display;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setBigTitle(String bigTitle) {
            this.bigTitle = bigTitle;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCreateSource(String createSource) {
            this.createSource = createSource;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
