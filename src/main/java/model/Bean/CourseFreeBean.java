/*
 * Carries a list of free videos, each a flat DataBean of ids, name, introduction, cover image
 * strings in four sizes, duration and type. The list is the outer object's only state and starts
 * null. A missing list and an empty list are therefore different cases, and code that iterates
 * must check for null first. No value is computed or checked here: setters store what they get and
 * getters return it unchanged.
 */
package model.Bean;

import java.util.List;

/**
 * 免费视频: the free videos of a category.
 */
public class CourseFreeBean {

    /**
     * Null until set. An empty list means no videos; a null one means no list was given. The
     * getter returns this same list reference.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * ccVid and vid are two separate id strings, each null unless set. Neither is derived from
         * the other.
         */
        private String ccVid;
        private String coverImageLarge;
        private String coverImageMedium;
        private String coverImageNew;
        private String coverImageSmall;
        /**
         * A primitive int, so it reads 0 when never set, the same as a real zero duration.
         */
        private int duration;
        /**
         * id and type read 0 when never set, so a 0 cannot show that a record is missing.
         */
        private int id;
        private String introduction;
        private String name;
        private int type;
        private String vid;

        public String getCcVid() {
            return ccVid;
        }

        public String getCoverImageLarge() {
            return coverImageLarge;
        }

        public String getCoverImageMedium() {
            return coverImageMedium;
        }

        public String getCoverImageNew() {
            return coverImageNew;
        }

        public String getCoverImageSmall() {
            return coverImageSmall;
        }

        public int getDuration() {
            return duration;
        }

        public int getId() {
            return id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getVid() {
            return vid;
        }

        public void setCcVid(String ccVid) {
            this.ccVid = ccVid;
        }

        public void setCoverImageLarge(String coverImageLarge) {
            this.coverImageLarge = coverImageLarge;
        }

        public void setCoverImageMedium(String coverImageMedium) {
            this.coverImageMedium = coverImageMedium;
        }

        public void setCoverImageNew(String coverImageNew) {
            this.coverImageNew = coverImageNew;
        }

        public void setCoverImageSmall(String coverImageSmall) {
            this.coverImageSmall = coverImageSmall;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }
    }
}
