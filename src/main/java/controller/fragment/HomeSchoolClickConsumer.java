/*
 * On each emitted click, opens HomeWebViewActivity with pageType 2 and a fixed page title, then
 * sends an analytics click tagged School. The learn-map handler passes pageType 1, so this selects
 * the second page type.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

import controller.home.HomeWebViewActivity;

import model.Utils.SensorDataUtil;

class HomeSchoolClickConsumer implements Consumer<kotlin.Unit> {
    HomeSchoolClickConsumer(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit it) throws Exception {
        this.homeFragment.jumpWithIntAndStringExtra("pageType", 2, "pageTitle", "推荐分校", HomeWebViewActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("\u975e\u5b66\u5458\u9996\u9875", "\u9996\u9875\u9996\u5c4f\u5bfc\u822a", "\u5e7f\u544a\u4f4d", "School", "", "");
    }

    HomeFragment homeFragment;
}
