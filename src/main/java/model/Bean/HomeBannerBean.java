/*
 * Holds a list of banners, each an id, an image string and a url string. The list is null until
 * set and is returned as the same reference. Nothing checks that either string is a valid address.
 */
package model.Bean;

import java.util.List;

/**
 * 首页轮播图: the banners of the home page.
 */
public class HomeBannerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String image;
        private String url;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
