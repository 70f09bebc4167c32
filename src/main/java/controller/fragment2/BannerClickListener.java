/*
 * Handles a tap on the course banner by opening the tapped item's URL in the home web view screen,
 * then records a button-click analytics event that carries that item's id.
 */
package controller.fragment2;

import controller.home.HomeWebViewActivity;

import model.Bean.HomeBannerBean;
import model.Utils.LogUtil;
import model.Utils.SensorDataUtil;

class BannerClickListener implements com.youth.banner.listener.OnBannerListener {
	final HomeBannerCallback host;
	final HomeBannerBean bannerBean;

	BannerClickListener(HomeBannerCallback host, HomeBannerBean bannerBean) {
		this.host = host;
		this.bannerBean = bannerBean;
	}

	@Override
	public void OnBannerClick(int position) {
		LogUtil.log_I("cxd", "position:" + bannerBean.getData().get(position).getUrl() + "/" + position);
		// The page opens only when position indexes a loaded item; the web view gets pageType 3
		// and receives the URL under the pageTitle extra.
		if (position < bannerBean.getData().size()) {
			String url = bannerBean.getData().get(position).getUrl();
			host.fragment.jumpWithIntAndStringExtra("pageType", 3, "pageTitle", url, HomeWebViewActivity.class, -100, false);
		}
		SensorDataUtil.getInstance().sensorButtonClick("非学员首页", "轮播图", "轮播图", "homeBannerCourse", bannerBean.getData().get(position).getId() + "", "");
	}
}
