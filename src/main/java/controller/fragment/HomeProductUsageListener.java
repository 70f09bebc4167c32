/*
 * Handles a "more" click on the home fragment by opening CourseListActivity with typeId 4 and a
 * title, then sending a button-click analytics event.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

import controller.home.CourseListActivity;

import model.Utils.SensorDataUtil;

class HomeProductUsageListener implements Consumer<kotlin.Unit> {
    final HomeFragment fragment;

    HomeProductUsageListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit o) throws Exception {
        // Type 4 is the only value the home listeners in this package use here; the others pass 3
        // or 5, or no type.
        this.fragment.jumpWithIntAndStringExtra("typeId", 4, "title", "产品使用", CourseListActivity.class, -100, false);
        SensorDataUtil.getInstance().sensorButtonClick("学员首页", "产品使用", "更多", "more", "", "");
    }
}
