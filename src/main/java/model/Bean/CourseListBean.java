/*
 * Models one page of courses as data, then content, then a list of ContentBean, each a flat record
 * of counts, cover images, id, level, name and type. Getting to one course takes
 * getData().getContent().get(i). Both data and content start null, so each step must be checked.
 * No logic lives here: setters store what they are given, and getters hand back the same
 * reference.
 */
package model.Bean;

import java.util.List;

/**
 * 课程列表 of the home page: one page of courses.
 */
public class CourseListBean {

    /**
     * The outer holder, null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The page's courses in the order they were given. The getter returns this same list, so
         * changes made through it show in this bean.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            /**
             * The counts and the level are ints, so any that is never set reads 0. baseCount and
             * userCount are kept apart, and nothing here adds them together.
             */
            private int baseCount;
            private String coverImageLarge;
            private String coverImageSmall;
            private int id;
            private int lessonsCount;
            private int level;
            private String name;
            private int type;
            private int userCount;

            public int getBaseCount() {
                return baseCount;
            }

            public String getCoverImageLarge() {
                return coverImageLarge;
            }

            public String getCoverImageSmall() {
                return coverImageSmall;
            }

            public int getId() {
                return id;
            }

            public int getLessonsCount() {
                return lessonsCount;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public int getUserCount() {
                return userCount;
            }

            public void setBaseCount(int baseCount) {
                this.baseCount = baseCount;
            }

            public void setCoverImageLarge(String coverImageLarge) {
                this.coverImageLarge = coverImageLarge;
            }

            public void setCoverImageSmall(String coverImageSmall) {
                this.coverImageSmall = coverImageSmall;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLessonsCount(int lessonsCount) {
                this.lessonsCount = lessonsCount;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUserCount(int userCount) {
                this.userCount = userCount;
            }
        }
    }
}
