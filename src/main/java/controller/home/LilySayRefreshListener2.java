/*
 * Reloads the free video count on both pull-to-refresh and load-more, so either gesture fetches
 * the same data; header moves and the boolean refresh callback do nothing.
 */
package controller.home;

import com.andview.refreshview.XRefreshView;

class LilySayRefreshListener2 implements XRefreshView.XRefreshViewListener {
    final New_LilySayActivity activity;

    LilySayRefreshListener2(New_LilySayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @Override
    public void onLoadMore(boolean isSilence) {
        activity.loadFreeVideoCount();

    }

    @Override
    public void onRefresh() {
        activity.loadFreeVideoCount();
    }

    @Override
    public void onRefresh(boolean isLoading) {

    }
}
