/*
 * On each emitted click, opens MineCourseActivity through HomeFragment.jumpTo with the same -100
 * and false arguments as the other home handlers, then records an analytics click tagged
 * myCourses.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

import controller.mine.MineCourseActivity;

import model.Utils.SensorDataUtil;

class HomeMyCoursesClickConsumer implements Consumer<kotlin.Unit> {
    HomeMyCoursesClickConsumer(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit it) throws Exception {
        this.homeFragment.jumpTo(MineCourseActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("\u5b66\u5458\u9996\u9875", "\u9996\u9875\u9996\u5c4f\u5bfc\u822a", "\u529f\u80fd\u5165\u53e3", "myCourses", "", "");
    }

    HomeFragment homeFragment;
}
