package controller.fragment;

import b.a.b.d_2;

import controller.home.CourseListActivity;

import model.Utils.SensorDataUtil;

class HomeBabyShowListener implements d_2<kotlin.h> {
    final HomeFragment fragment;

    HomeBabyShowListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.h o) throws Exception {
        this.fragment.jumpWithIntAndStringExtra("typeId", 5, "title", "萌娃秀", CourseListActivity.class, -100, false);
        // Tracked under a different page label from the other home listeners, though it opens the
        // same course list.
        SensorDataUtil.getInstance().sensorButtonClick("非学员首页", "萌娃秀", "更多", "more", "", "");
    }
}
