/*
 * Forwards each pull-to-refresh on CourseProgressFragment to its loadCourses method and ignores
 * the RefreshLayout argument; the listener itself never finishes the refresh.
 */
package controller.fragment;

import androidx.annotation.NonNull;

class CourseProgressRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    CourseProgressFragment fragment;

    CourseProgressRefreshListener(CourseProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        this.fragment.loadCourses();
    }
}
