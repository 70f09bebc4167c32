/*
 * Reply holder: data wraps content, a list of courses, each with id, name, introduction, cover
 * image, lesson count, price, preferentialPrice and type. No paging fields are kept here, unlike
 * CourseCalenderBean.
 */
package model.Bean;

import java.util.List;

/**
 * 课程列表: one page of courses (simple view).
 */
public class CourseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private String coverImageLarge;
            /**
             * id identifies the course; an absent key reads 0.
             */
            private int id;
            private String introduction;
            /**
             * lessonsCount is an int taken from the reply, not counted from any list here.
             */
            private int lessonsCount;
            private String name;
            /**
             * Prices are doubles, so 99.9 is held as the nearest binary value; format them for
             * display, since 0.1 + 0.2 prints as 0.30000000000000004.
             */
            private double preferentialPrice;
            private double price;
            /**
             * type is a raw int with no mapping here; 0 when absent.
             */
            private int type;

            public String getCoverImageLarge() {
                return coverImageLarge;
            }

            public int getId() {
                return id;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getLessonsCount() {
                return lessonsCount;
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

            public void setCoverImageLarge(String coverImageLarge) {
                this.coverImageLarge = coverImageLarge;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setLessonsCount(int lessonsCount) {
                this.lessonsCount = lessonsCount;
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
        }
    }
}
