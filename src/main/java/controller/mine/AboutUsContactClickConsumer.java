/*
 * Handles each click event from an RxJava stream on the about-us screen: it opens EasyLiaoActivity
 * through the activity's skip helper, then records a button-click event with SensorDataUtil.
 */
package controller.mine;

import controller.home.EasyLiaoActivity;

import model.Utils.SensorDataUtil;

class AboutUsContactClickConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final MineAboutUsActivity aboutUsActivity;

    AboutUsContactClickConsumer(MineAboutUsActivity aboutUsActivity) {
        this.aboutUsActivity = aboutUsActivity;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        aboutUsActivity.skip(EasyLiaoActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("M", "M-S", "fc", "联系我们", "联系我们", "联系我们");
    }
}
