/*
 * Handles a "more" click on the home fragment the same way HomeFeaturedCourseAltListener does: it
 * opens CourseListActivity with only a title extra and sends the same analytics event.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

import controller.home.CourseListActivity;

import model.Utils.SensorDataUtil;

class HomeFeaturedCourseListener implements Consumer<kotlin.Unit> {
    final HomeFragment fragment;

    HomeFeaturedCourseListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit o) throws Exception {
        this.fragment.jumpWithStringExtra("title", "精品课程", CourseListActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("学员首页", "精品课程", "更多", "more", "", "");
    }
}
