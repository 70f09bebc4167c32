package controller.home;

import com.andview.refreshview.XRefreshView;

class MyCourseRefreshListener implements XRefreshView.b_2 {
    final MyCourseActivity activity;

    MyCourseRefreshListener(MyCourseActivity activity) {
        this.activity = activity;
    }

    /**
     * Both onRefresh and b(boolean) reload the course statistics. The two a(...) callbacks do
     * nothing.
     */
    @Override
    public void onRefresh() {
        activity.loadCourseStatistics();
    }

    @Override
    public void a(boolean isSilence) {

    }

    @Override
    public void b(boolean moveDown) {
        activity.loadCourseStatistics();
    }

    @Override
    public void a(double fraction, int moved) {

    }
}
