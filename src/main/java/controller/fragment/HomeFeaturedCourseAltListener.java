/*
 * Handles a "more" click on the home fragment by opening CourseListActivity with only a title
 * extra, then sending a button-click analytics event.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

import controller.home.CourseListActivity;

import model.Utils.SensorDataUtil;

class HomeFeaturedCourseAltListener implements Consumer<kotlin.Unit> {
    final HomeFragment fragment;

    HomeFeaturedCourseAltListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit o) throws Exception {
        // Unlike the parent-class and product-usage listeners, no typeId extra is set here.
        this.fragment.jumpWithStringExtra("title", "精品课程", CourseListActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("学员首页", "精品课程", "更多", "more", "", "");
    }
}
