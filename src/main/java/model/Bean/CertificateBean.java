/*
 * Reply holder whose data is a top-level list, one DataBean per certificate, with plain getters
 * and setters and no logic.
 */
package model.Bean;

import java.util.List;

/**
 * 证书列表: the certificates of the user.
 */
public class CertificateBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * billTotal is an int taken as sent; 0 when the key is absent.
         */
        private int billTotal;
        private String certificateName;
        /**
         * The field keeps the underscore of its JSON key; renaming it to camel case would stop the
         * value from being filled.
         */
        private int certificate_status;
        private String content;
        /**
         * A long, so values above 2147483647, the int maximum, are kept whole.
         */
        private long createTime;
        /**
         * imgUrl is a plain string; nothing here checks its form.
         */
        private String imgUrl;
        private String lessonName;
        private String userName;

        public int getBillTotal() {
            return billTotal;
        }

        public String getCertificateName() {
            return certificateName;
        }

        /**
         * The accessor names carry the underscore too, so callers use getCertificate_status and
         * setCertificate_status.
         */
        public int getCertificate_status() {
            return certificate_status;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLessonName() {
            return lessonName;
        }

        public String getUserName() {
            return userName;
        }

        public void setBillTotal(int billTotal) {
            this.billTotal = billTotal;
        }

        public void setCertificateName(String certificateName) {
            this.certificateName = certificateName;
        }

        public void setCertificate_status(int certificate_status) {
            this.certificate_status = certificate_status;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
