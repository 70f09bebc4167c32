/*
 * On each emitted click, opens MineMessageActivity through HomeFragment.jumpTo and then sends an
 * analytics button click whose identifier is selfInfo; the navigation happens before the tracking
 * call.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

import controller.mine.MineMessageActivity;

import model.Utils.SensorDataUtil;

class HomeMessageClickConsumer implements Consumer<kotlin.Unit> {
    HomeMessageClickConsumer(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit it) throws Exception {
        this.homeFragment.jumpTo(MineMessageActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("\u9996\u9875", "\u9876\u90e8\u5bfc\u822a", "\u5bfc\u822a\u6309\u94ae", "selfInfo", "", "");
    }

    HomeFragment homeFragment;
}
