/*
 * Holds a version-check reply as a status code plus one nested DataBean with the version details.
 * Every field is read and written through plain accessors with no checks. getData() returns null
 * until setData is called.
 */
package model.Bean;

/**
 * The newest app version: number, notes, download link and whether the update is forced.
 */
public class VersoncontrolBean {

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

    /**
     * Nested holder of the version text, release notes body, download link and forced flag, each a
     * plain field with its own accessor pair.
     */
    public static class DataBean {

        private String body;
        private String downUrl;
        /**
         * Defaults to false until set, so a reply that never sets it reads as an optional update.
         */
        private boolean forced;
        private String ver;

        public String getBody() {
            return body;
        }

        public String getDownUrl() {
            return downUrl;
        }

        public boolean isForced() {
            return forced;
        }

        public String getVer() {
            return ver;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
        }

        public void setForced(boolean forced) {
            this.forced = forced;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }
    }
}
