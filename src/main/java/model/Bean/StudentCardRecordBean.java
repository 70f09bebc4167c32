package model.Bean;

/**
 * One student card with its summary.
 */
public class StudentCardRecordBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String classSummary;
        private String img;
        /**
         * rank and score are kept apart; neither is derived from the other, and both read 0 when
         * unset.
         */
        private int rank;
        /**
         * As a double, a score such as 0.1 is stored inexactly, so format it before showing.
         */
        private double score;
        /**
         * Spelled summay, with matching getSummay and setSummay, and separate from classSummary.
         */
        private String summay;
        /**
         * Spelled sutdentCardName, and its accessors follow the same spelling.
         */
        private String sutdentCardName;

        public String getClassSummary() {
            return classSummary;
        }

        public String getImg() {
            return img;
        }

        public int getRank() {
            return rank;
        }

        public double getScore() {
            return score;
        }

        public String getSummay() {
            return summay;
        }

        public String getSutdentCardName() {
            return sutdentCardName;
        }

        public void setClassSummary(String classSummary) {
            this.classSummary = classSummary;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setSummay(String summay) {
            this.summay = summay;
        }

        public void setSutdentCardName(String sutdentCardName) {
            this.sutdentCardName = sutdentCardName;
        }
    }
}
