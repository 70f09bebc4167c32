package controller.fragment;

import b.a.b.d_2;

import controller.home.CourseListActivity;

import model.Utils.SensorDataUtil;

class HomeMoreCoursesClickConsumer implements d_2<kotlin.h> {
    HomeMoreCoursesClickConsumer(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void accept(kotlin.h it) throws Exception {
        this.homeFragment.jumpWithStringExtra("title", "LILY课程", CourseListActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("\u5b66\u5458\u9996\u9875", "\u7cbe\u54c1\u8bfe\u7a0b", "\u66f4\u591a", "more", "", "");
    }

    HomeFragment homeFragment;
}
