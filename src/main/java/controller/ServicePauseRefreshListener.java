/*
 * Connects the maintenance page's pull-to-refresh view to ServicePauseActivity. Only the
 * no-argument onRefresh acts, calling requestSystemTime, whose reply ServiceTimeCallback handles;
 * the other callbacks are left empty.
 */
package controller;

import com.andview.refreshview.XRefreshView;

/**
 * Pulling the maintenance page asks the server for its time to see whether it is back.
 */
class ServicePauseRefreshListener implements XRefreshView.XRefreshViewListener {
    final ServicePauseActivity activity;

    ServicePauseRefreshListener(ServicePauseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.requestSystemTime();
    }

    @Override
    public void onRefresh(boolean isPullDown) {
    }

    @Override
    public void onLoadMore(boolean isSilence) {
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {
    }
}
