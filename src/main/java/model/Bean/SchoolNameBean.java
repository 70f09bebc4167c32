package model.Bean;

import java.util.List;

/**
 * The schools with their open classes that can be reserved.
 */
public class SchoolNameBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * May be null or empty; a school with no open classes can carry either.
         */
        private List<OpenClassesBean> openClasses;
        private String schoolName;

        public List<OpenClassesBean> getOpenClasses() {
            return openClasses;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setOpenClasses(List<OpenClassesBean> openClasses) {
            this.openClasses = openClasses;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public static class OpenClassesBean {

            /**
             * classDate and classTime are kept as separate strings and are not parsed.
             */
            private String classDate;
            private String classTime;
            private int id;
            /**
             * numbers and upperLimit are independent; setNumbers(30) with an upper limit of 20 is
             * stored as is, so any full-class check belongs to the caller.
             */
            private int numbers;
            private int upperLimit;

            public String getClassDate() {
                return classDate;
            }

            public String getClassTime() {
                return classTime;
            }

            public int getId() {
                return id;
            }

            public int getNumbers() {
                return numbers;
            }

            public int getUpperLimit() {
                return upperLimit;
            }

            public void setClassDate(String classDate) {
                this.classDate = classDate;
            }

            public void setClassTime(String classTime) {
                this.classTime = classTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNumbers(int numbers) {
                this.numbers = numbers;
            }

            public void setUpperLimit(int upperLimit) {
                this.upperLimit = upperLimit;
            }
        }
    }
}
