/*
 * Handles a "more" click on the home fragment by opening CourseListActivity with a type id and a
 * fixed title, then sending a button-click analytics event.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

import controller.home.CourseListActivity;

import model.Utils.SensorDataUtil;

class HomeBabyShowListener implements Consumer<kotlin.Unit> {
    final HomeFragment fragment;

    HomeBabyShowListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit o) throws Exception {
        // The int extra selects type 5 and the string extra sets the title; the last two arguments
        // go unchanged to the fragment's jump helper.
        this.fragment.jumpWithIntAndStringExtra("typeId", 5, "title", "萌娃秀", CourseListActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("非学员首页", "萌娃秀", "更多", "more", "", "");
    }
}
