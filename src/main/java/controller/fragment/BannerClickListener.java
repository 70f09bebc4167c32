/*
 * Handles a tap on a home banner by opening the tapped banner's address in HomeWebViewActivity
 * through HomeFragment.openActivity, then reports the tap as an analytics button event carrying
 * the banner's id.
 */
package controller.fragment;

import com.youth.banner.a.b_2;

import controller.home.HomeWebViewActivity;

import java.util.List;

import model.Bean.HomeBannerBean;
import model.Utils.LogUtil;
import model.Utils.SensorDataUtil;

class BannerClickListener implements b_2 {
    final HomeFragment homeFragment;
    final List banners;

    BannerClickListener(HomeFragment fragment, List list) {
        this.homeFragment = fragment;
        this.banners = list;
    }

    @Override
    public void a(int position) {
        LogUtil.log_I("cxd", "position:" + ((HomeBannerBean.DataBean) this.banners.get(position)).getUrl() + "/" + position);
        // Only positions inside the list open a page; the analytics event below is sent either
        // way.
        if (position < this.banners.size()) {
            String url = "https://" + ((HomeBannerBean.DataBean) this.banners.get(position)).getUrl();
            this.homeFragment.openActivity(
                    "pageType", 3,
                    "pageTitle", url, HomeWebViewActivity.class, -100, false);
        }

        SensorDataUtil.getInstance().sensorButtonClick("非学员首页", "轮播图",
                "轮播图", "homeBannerCourse", ((HomeBannerBean.DataBean) this.banners.get(position)).getId() + "", "");
    }
}
