/*
 * Wraps a single int total under data. total reads 0 when never set, and getData() is null until
 * set, so callers check it first.
 */
package model.Bean;

/**
 * The Lily coins (莉莉币) a lesson record earned.
 */
public class LessonLilyCoinBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
