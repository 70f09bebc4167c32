package controller.fragment;

import b.a.b.d_2;

import controller.mine.MineMessageActivity;

import model.Utils.SensorDataUtil;

class HomeSelfInfoClickConsumer implements d_2<kotlin.h> {
    HomeSelfInfoClickConsumer(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void accept(kotlin.h it) throws Exception {
        // Goes to the same screen as the message button; only the tracking tag differs
        // ("selfinfo", lower-case i).
        this.homeFragment.jumpTo(MineMessageActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("\u9996\u9875", "\u9876\u90e8\u5bfc\u822a", "\u5bfc\u822a\u6309\u94ae", "selfinfo", "", "");
    }

    HomeFragment homeFragment;
}
