/*
 * Reply holder: data is a list of records, each pairing a score and a scoreLevel string with
 * userLazy, which holds the user's names, headImage, babySex flag and id.
 */
package model.Bean;

import java.util.List;

/**
 * 班级排行: the lesson records of a class with the user of each.
 */
public class ClassRankBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * score and scoreLevel are stored separately; nothing here derives one from the other or
         * sorts the list, so order is the reply's.
         */
        private int score;
        private String scoreLevel;
        private UserLazyBean userLazy;

        public int getScore() {
            return score;
        }

        public String getScoreLevel() {
            return scoreLevel;
        }

        public UserLazyBean getUserLazy() {
            return userLazy;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setScoreLevel(String scoreLevel) {
            this.scoreLevel = scoreLevel;
        }

        public void setUserLazy(UserLazyBean userLazy) {
            this.userLazy = userLazy;
        }

        public static class UserLazyBean {

            /**
             * EName starts with a capital, so its accessors are getEName and setEName and the
             * field name matches the JSON key exactly.
             */
            private String EName;
            /**
             * A boolean read through isBabySex; an absent key leaves false.
             */
            private boolean babySex;
            private String babyname;
            private String headImage;
            /**
             * An absent id reads 0, the same as a real id of 0.
             */
            private int id;

            public String getEName() {
                return EName;
            }

            public boolean isBabySex() {
                return babySex;
            }

            public String getBabyname() {
                return babyname;
            }

            public String getHeadImage() {
                return headImage;
            }

            public int getId() {
                return id;
            }

            public void setEName(String EName) {
                this.EName = EName;
            }

            public void setBabySex(boolean babySex) {
                this.babySex = babySex;
            }

            public void setBabyname(String babyname) {
                this.babyname = babyname;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
