package model.Bean;

/**
 * Temporary (STS) credentials for the object store.
 */
public class StsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private CredentialsBean credentials;

        public CredentialsBean getCredentials() {
            return credentials;
        }

        public void setCredentials(CredentialsBean credentials) {
            this.credentials = credentials;
        }

        public static class CredentialsBean {

            /**
             * All three are plain Strings returned by reference; nothing here records when they
             * were issued, so the object cannot tell whether they still work.
             */
            private String accessKeyId;
            private String accessKeySecret;
            private String securityToken;

            public String getAccessKeyId() {
                return accessKeyId;
            }

            public String getAccessKeySecret() {
                return accessKeySecret;
            }

            public String getSecurityToken() {
                return securityToken;
            }

            public void setAccessKeyId(String accessKeyId) {
                this.accessKeyId = accessKeyId;
            }

            public void setAccessKeySecret(String accessKeySecret) {
                this.accessKeySecret = accessKeySecret;
            }

            public void setSecurityToken(String securityToken) {
                this.securityToken = securityToken;
            }
        }
    }
}
