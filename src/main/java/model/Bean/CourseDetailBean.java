/*
 * Reply holder for one course: data carries id, name, type, prices, cover image, ccVid, baseCount
 * and userCount, plus courseDetails (content strings) and units (a name and an untyped lesson
 * list).
 */
package model.Bean;

import java.util.List;

/**
 * 课程详情: one course with its detail images and units.
 */
public class CourseDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * baseCount and userCount are separate ints; nothing here adds or compares them.
         */
        private int baseCount;
        /**
         * ccVid is kept as a string exactly as sent.
         */
        private String ccVid;
        /**
         * Each detail item holds only a content string; list order is the reply's order.
         */
        private List<CourseDetailsBean> courseDetails;
        private String coverImageLarge;
        private int id;
        private String name;
        /**
         * Both prices are doubles; an absent preferentialPrice reads 0.0, the same as a real zero.
         */
        private double preferentialPrice;
        private double price;
        private int type;
        private List<UnitsBean> units;
        private int userCount;

        public int getBaseCount() {
            return baseCount;
        }

        public String getCcVid() {
            return ccVid;
        }

        public List<CourseDetailsBean> getCourseDetails() {
            return courseDetails;
        }

        public String getCoverImageLarge() {
            return coverImageLarge;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPreferentialPrice() {
            return preferentialPrice;
        }

        public double getPrice() {
            return price;
        }

        public int getType() {
            return type;
        }

        public List<UnitsBean> getUnits() {
            return units;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setBaseCount(int baseCount) {
            this.baseCount = baseCount;
        }

        public void setCcVid(String ccVid) {
            this.ccVid = ccVid;
        }

        public void setCourseDetails(List<CourseDetailsBean> courseDetails) {
            this.courseDetails = courseDetails;
        }

        public void setCoverImageLarge(String coverImageLarge) {
            this.coverImageLarge = coverImageLarge;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPreferentialPrice(double preferentialPrice) {
            this.preferentialPrice = preferentialPrice;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnits(List<UnitsBean> units) {
            this.units = units;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        public static class CourseDetailsBean {

            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * A unit is only a name and its lessons; no id is kept.
         */
        public static class UnitsBean {

            /**
             * With no element type, Gson fills this with its generic forms such as maps, strings
             * and doubles, so a lesson object arrives as a map and callers must cast.
             */
            private List<?> lessons;
            private String name;

            public List<?> getLessons() {
                return lessons;
            }

            public String getName() {
                return name;
            }

            public void setLessons(List<?> lessons) {
                this.lessons = lessons;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
