package controller.fragment;

import b.a.b.d_2;

import controller.home.CourseListActivity;

import model.Utils.SensorDataUtil;

class HomeProductUsageListener implements d_2<kotlin.h> {
    final HomeFragment fragment;

    HomeProductUsageListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.h o) throws Exception {
        // Type id 4 picks the course list; the title extra and tracking label must name the same
        // section.
        this.fragment.jumpWithIntAndStringExtra("typeId", 4, "title", "产品使用", CourseListActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("学员首页", "产品使用", "更多", "more", "", "");
    }
}
