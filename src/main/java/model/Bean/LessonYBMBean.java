/*
 * Wraps a live broadcast's introduction text two levels deep, read as
 * getData().getLiveBroadcast().getIntroduction(). Each step may return null because neither nested
 * reference is created by default.
 */
package model.Bean;

/**
 * The live broadcast (直播) that goes with a lesson.
 */
public class LessonYBMBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private LiveBroadcastBean liveBroadcast;

        public LiveBroadcastBean getLiveBroadcast() {
            return liveBroadcast;
        }

        public void setLiveBroadcast(LiveBroadcastBean liveBroadcast) {
            this.liveBroadcast = liveBroadcast;
        }

        /**
         * Holds only the introduction string, which stays null until setIntroduction is called.
         */
        public static class LiveBroadcastBean {

            private String introduction;

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }
        }
    }
}
