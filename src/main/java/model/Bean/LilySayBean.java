/*
 * Carries an int code and a list of free-video categories, each with a count, an image string, a
 * name and an int typeId. Nothing here checks or orders the list, which is returned as the same
 * instance given to setData, or null before that.
 */
package model.Bean;

import java.util.List;

/**
 * The categories of free videos (莉莉说).
 */
public class LilySayBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int freeCount;
        private String freeImg;
        private String freeName;
        /**
         * Defaults to 0 when never set, so an unset entry cannot be told apart from one whose id
         * really is 0.
         */
        private int typeId;

        public int getFreeCount() {
            return freeCount;
        }

        public String getFreeImg() {
            return freeImg;
        }

        public String getFreeName() {
            return freeName;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setFreeCount(int freeCount) {
            this.freeCount = freeCount;
        }

        public void setFreeImg(String freeImg) {
            this.freeImg = freeImg;
        }

        public void setFreeName(String freeName) {
            this.freeName = freeName;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }
    }
}
