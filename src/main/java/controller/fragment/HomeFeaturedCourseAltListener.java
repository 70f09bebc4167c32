package controller.fragment;

import b.a.b.d_2;

import controller.home.CourseListActivity;

import model.Utils.SensorDataUtil;

class HomeFeaturedCourseAltListener implements d_2<kotlin.h> {
    final HomeFragment fragment;

    HomeFeaturedCourseAltListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.h o) throws Exception {
        // Same title, target and tracking labels as HomeFeaturedCourseListener; change both
        // together.
        this.fragment.jumpWithStringExtra("title", "精品课程", CourseListActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("学员首页", "精品课程", "更多", "more", "", "");
    }
}
