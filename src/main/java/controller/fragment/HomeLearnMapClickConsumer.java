/*
 * On each emitted click, opens HomeWebViewActivity with pageType 1 and a fixed page title, then
 * logs an analytics click with the learnMap identifier. The trailing -100 and false arguments pass
 * straight to the fragment's jump helper.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

import controller.home.HomeWebViewActivity;

import model.Utils.SensorDataUtil;

class HomeLearnMapClickConsumer implements Consumer<kotlin.Unit> {
    HomeLearnMapClickConsumer(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit it) throws Exception {
        this.homeFragment.jumpWithIntAndStringExtra("pageType", 1, "pageTitle", "LILY\u6559\u5b66\u4f53\u7cfb", HomeWebViewActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("\u975e\u5b66\u5458\u9996\u9875", "\u9996\u9875\u9996\u5c4f\u5bfc\u822a", "\u5e7f\u544a\u4f4d", "learnMap", "", "");
    }

    HomeFragment homeFragment;
}
