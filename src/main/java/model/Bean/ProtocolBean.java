package model.Bean;

/**
 * A protocol text (purchase or user agreement).
 */
public class ProtocolBean {

    private int code;
    /**
     * Null until setData runs, so for a reply that sets only a code, getData().getContent() throws
     * NullPointerException.
     */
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

        /**
         * content is held as one string of any length; nothing here trims or parses it.
         */
        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
