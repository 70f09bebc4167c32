package model.Bean;

import java.util.List;

/**
 * 新手引导: the guide pictures of one screen.
 */
public class NoviceGuidanceBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set. The getter hands back the stored list itself, so edits made through it
         * change this bean.
         */
        private List<NoviceGuideDetailListBean> noviceGuideDetailList;

        public List<NoviceGuideDetailListBean> getNoviceGuideDetailList() {
            return noviceGuideDetailList;
        }

        public void setNoviceGuideDetailList(List<NoviceGuideDetailListBean> noviceGuideDetailList) {
            this.noviceGuideDetailList = noviceGuideDetailList;
        }

        public static class NoviceGuideDetailListBean {

            private String pic;

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
