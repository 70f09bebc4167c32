/*
 * Wraps one nested DataBean of an id and two integer counters, read and written through plain
 * accessors. The wrapper holds nothing else, and getData() is null until set.
 */
package model.Bean;

/**
 * Where playback of a video was paused, and how often.
 */
public class VideoPauseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int count;
        private int id;
        /**
         * Kept separately from count; both start at 0 until their setters run.
         */
        private int suspendCount;

        public int getCount() {
            return count;
        }

        public int getId() {
            return id;
        }

        public int getSuspendCount() {
            return suspendCount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSuspendCount(int suspendCount) {
            this.suspendCount = suspendCount;
        }
    }
}
