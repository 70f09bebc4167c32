/*
 * Handles a click event emitted as kotlin.Unit on the home screen. It opens
 * MineCourseCalenderActivity through HomeFragment.jumpTo, then records an analytics button click
 * tagged courseCalender after the navigation call.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

import controller.mine.MineCourseCalenderActivity;

import model.Utils.SensorDataUtil;

class HomeCourseCalendarClickConsumer implements Consumer<kotlin.Unit> {
    HomeCourseCalendarClickConsumer(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit it) throws Exception {
        this.homeFragment.jumpTo(MineCourseCalenderActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("\u5b66\u5458\u9996\u9875", "\u9996\u9875\u9996\u5c4f\u5bfc\u822a", "\u529f\u80fd\u5165\u53e3", "courseCalender", "", "");
    }

    HomeFragment homeFragment;
}
