package model.Bean;

import java.util.List;

/**
 * Unlock and lock times of the lessons of a course record.
 */
public class UnLockTimeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both are stored as given and nothing checks their order, so lockTime may fall before or
         * after unlockTime; both read 0 when unset.
         */
        private long lockTime;
        private long unlockTime;

        public long getLockTime() {
            return lockTime;
        }

        public long getUnlockTime() {
            return unlockTime;
        }

        public void setLockTime(long lockTime) {
            this.lockTime = lockTime;
        }

        public void setUnlockTime(long unlockTime) {
            this.unlockTime = unlockTime;
        }
    }
}
