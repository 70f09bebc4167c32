/*
 * On a "more" click from the home screen, it opens CourseListActivity through HomeFragment's jump
 * helper with typeId 6 and the title 毕业秀, then records a tracking event for the click.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

import controller.home.CourseListActivity;

import model.Utils.SensorDataUtil;

class GraduationMoreConsumer implements Consumer<kotlin.Unit> {

    final HomeFragment homeFragment;

    GraduationMoreConsumer(HomeFragment homefragment) {
        homeFragment = homefragment;
    }

    @Override
    public void accept(final kotlin.Unit o) throws Exception {
        homeFragment.jumpWithIntAndStringExtra("typeId", 6, "title", "毕业秀", CourseListActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("非学员首页", "毕业秀", "更多", "more", "", "");
    }
}
