/*
 * Has the same effect as the message click handler: it opens MineMessageActivity through jumpTo,
 * then logs an analytics click, here with the lowercase identifier selfinfo.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

import controller.mine.MineMessageActivity;

import model.Utils.SensorDataUtil;

class HomeSelfInfoClickConsumer implements Consumer<kotlin.Unit> {
    HomeSelfInfoClickConsumer(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit it) throws Exception {
        this.homeFragment.jumpTo(MineMessageActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("\u9996\u9875", "\u9876\u90e8\u5bfc\u822a", "\u5bfc\u822a\u6309\u94ae", "selfinfo", "", "");
    }

    HomeFragment homeFragment;
}
