/*
 * On each emitted click, opens CourseListActivity with a "title" string extra through the
 * fragment's jumpWithStringExtra helper, then records an analytics button click with the
 * identifier more.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

import controller.home.CourseListActivity;

import model.Utils.SensorDataUtil;

class HomeMoreCoursesClickConsumer implements Consumer<kotlin.Unit> {
    HomeMoreCoursesClickConsumer(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit it) throws Exception {
        this.homeFragment.jumpWithStringExtra("title", "LILY课程", CourseListActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("\u5b66\u5458\u9996\u9875", "\u7cbe\u54c1\u8bfe\u7a0b", "\u66f4\u591a", "more", "", "");
    }

    HomeFragment homeFragment;
}
