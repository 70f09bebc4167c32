/*
 * Handles a "more" click on the home fragment the same way HomeParentClassAltListener does: it
 * opens CourseListActivity with typeId 3 and a title, then sends the same analytics event.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

import controller.home.CourseListActivity;

import model.Utils.SensorDataUtil;

class HomeParentClassListener implements Consumer<kotlin.Unit> {
    final HomeFragment fragment;

    HomeParentClassListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit o) throws Exception {
        this.fragment.jumpWithIntAndStringExtra("typeId", 3, "title", "家长课堂", CourseListActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("学员首页", "家长课堂", "更多", "more", "", "");
    }
}
