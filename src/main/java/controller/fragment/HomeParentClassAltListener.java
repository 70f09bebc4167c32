package controller.fragment;

import b.a.b.d_2;

import controller.home.CourseListActivity;

import model.Utils.SensorDataUtil;

class HomeParentClassAltListener implements d_2<kotlin.h> {
    final HomeFragment fragment;

    HomeParentClassAltListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.h o) throws Exception {
        // Same target, type id 3 and tracking labels as HomeParentClassListener; change both
        // together.
        this.fragment.jumpWithIntAndStringExtra("typeId", 3, "title", "家长课堂", CourseListActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("学员首页", "家长课堂", "更多", "more", "", "");
    }
}
