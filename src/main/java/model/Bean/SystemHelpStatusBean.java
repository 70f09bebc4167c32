package model.Bean;

/**
 * The vote of the user on a help question.
 */
public class SystemHelpStatusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * As an Object, solve can hold a value of any type or null, so callers must check it with
         * instanceof before casting.
         */
        private Object solve;

        public Object getSolve() {
            return solve;
        }

        public void setSolve(Object solve) {
            this.solve = solve;
        }
    }
}
