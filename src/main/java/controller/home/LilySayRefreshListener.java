/*
 * Connects the pull-to-refresh view on LilySayActivity to loading the free video count. Load-more
 * and the no-argument refresh both call loadFreeVideoCount, while header moves and the boolean
 * refresh variant do nothing.
 */
package controller.home;

import com.andview.refreshview.XRefreshView;

class LilySayRefreshListener implements XRefreshView.XRefreshViewListener {
    final LilySayActivity sayActivity;

    LilySayRefreshListener(LilySayActivity sayActivity) {
        this.sayActivity = sayActivity;
    }

    @Override
    public void onHeaderMove(double moveXY, int FingerAction) {
    }

    @Override
    public void onRefresh(boolean moving) {
    }

    @Override
    public void onLoadMore(boolean moving) {
        sayActivity.loadFreeVideoCount();
    }

    @Override
    public void onRefresh() {
        sayActivity.loadFreeVideoCount();
    }
}
