package controller.achievement;

import com.andview.refreshview.XRefreshView;

//下拉刷新监听器
 class LilyCoinRecordRefreshListener implements XRefreshView.b_2 {

    final LilyCoinRecordActivity activity;

    LilyCoinRecordRefreshListener(LilyCoinRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * coinCount is zeroed before each reload. The remaining callbacks do nothing.
     */
    @Override
    public void onRefresh() {
        activity.coinCount = 0;
        activity.loadBills();
    }

    @Override
    public void a(double progress, int offset) {

    }

    @Override
    public void a(boolean flag) {

    }

    @Override
    public void b(boolean flag) {

    }
}
