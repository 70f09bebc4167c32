/*
 * Handles a "more" click on the home fragment by opening CourseListActivity with typeId 3 and a
 * title, then sending a button-click analytics event.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

import controller.home.CourseListActivity;

import model.Utils.SensorDataUtil;

class HomeParentClassAltListener implements Consumer<kotlin.Unit> {
    final HomeFragment fragment;

    HomeParentClassAltListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit o) throws Exception {
        // The trailing -100 and false are passed through to the fragment's jump helper unchanged.
        this.fragment.jumpWithIntAndStringExtra("typeId", 3, "title", "家长课堂", CourseListActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("学员首页", "家长课堂", "更多", "more", "", "");
    }
}
