/*
 * Pull-to-refresh listener for the Lily coin records. onRefresh sets the activity's coinCount to 0
 * before loadBills requests the list again, and the other callbacks do nothing.
 */
package controller.achievement;

import com.andview.refreshview.XRefreshView;

//下拉刷新监听器
 class LilyCoinRecordRefreshListener implements XRefreshView.XRefreshViewListener {

    final LilyCoinRecordActivity activity;

    LilyCoinRecordRefreshListener(LilyCoinRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.coinCount = 0;
        activity.loadBills();
    }

    @Override
    public void onHeaderMove(double progress, int offset) {

    }

    @Override
    public void onRefresh(boolean flag) {

    }

    @Override
    public void onLoadMore(boolean flag) {

    }
}
