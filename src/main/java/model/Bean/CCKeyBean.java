/*
 * Nested holder: data carries apiKey and userId as strings, read through plain getters. Either
 * stays null if the reply lacks it, so callers check before use.
 */
package model.Bean;

/**
 * Reply of the CC video play-info request: the account id and API key of the video service.
 */
public class CCKeyBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String apiKey;
        private String userId;

        public String getApiKey() {
            return apiKey;
        }

        public String getUserId() {
            return userId;
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
