package model.Bean;

/**
 * The novel-movie category of a lesson: its name, detail and tape duration.
 */
public class NovelMovieBean {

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

        private String categoryDetail;
        private String categoryName;
        private String lessonName;
        /**
         * Held as a long, so values past Integer.MAX_VALUE (2147483647) still fit. This class does
         * not fix its unit, so any conversion for display belongs to the caller.
         */
        private long tapeDuration;
        /**
         * An int with no named constants here; it reads 0 when never set.
         */
        private int type;

        public String getCategoryDetail() {
            return categoryDetail;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getLessonName() {
            return lessonName;
        }

        public long getTapeDuration() {
            return tapeDuration;
        }

        public int getType() {
            return type;
        }

        public void setCategoryDetail(String categoryDetail) {
            this.categoryDetail = categoryDetail;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }

        public void setTapeDuration(long tapeDuration) {
            this.tapeDuration = tapeDuration;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
