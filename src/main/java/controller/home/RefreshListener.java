package controller.home;

import com.andview.refreshview.XRefreshView;

/**
 * Only onRefresh acts: pulling to refresh reloads the pay options for the current orderId.
 */
class RefreshListener implements XRefreshView.b_2 {
    final LessonPayOptionsActivity activity;

    RefreshListener(LessonPayOptionsActivity activity) {
        this.activity = activity;
    }

    @Override public void a(double fraction, int moveDir) {}

    @Override public void a(boolean isSilence) {}

    @Override public void b(boolean isSilence) {}

    @Override public void onRefresh() { activity.requestPayOptions(LessonPayOptionsActivity.orderId); }
}
