package controller.fragment;

import androidx.annotation.NonNull;

class CourseProgressRefreshListener implements com.scwang.smart.refresh.layout.b.g_2 {
    CourseProgressFragment fragment;

    CourseProgressRefreshListener(CourseProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull com.scwang.smart.refresh.layout.a.f_2 refreshLayout) {
        this.fragment.loadCourses();
    }
}
