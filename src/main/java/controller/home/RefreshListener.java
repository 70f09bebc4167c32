/*
 * Pull-to-refresh listener for the pay options screen: only the no-argument onRefresh acts,
 * reloading the order detail for the static orderId, and every other callback is empty.
 */
package controller.home;

import com.andview.refreshview.XRefreshView;

class RefreshListener implements XRefreshView.XRefreshViewListener {
    final LessonPayOptionsActivity activity;

    RefreshListener(LessonPayOptionsActivity activity) {
        this.activity = activity;
    }

    @Override public void onHeaderMove(double fraction, int moveDir) {}

    @Override public void onRefresh(boolean isSilence) {}

    @Override public void onLoadMore(boolean isSilence) {}

    @Override public void onRefresh() { activity.loadOrderDetail(LessonPayOptionsActivity.orderId); }
}
