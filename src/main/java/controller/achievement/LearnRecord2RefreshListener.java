/*
 * Pull-to-refresh listener in which only the no-argument onRefresh acts, calling
 * requestLearnRecord again. Header movement, the boolean onRefresh and load-more are ignored.
 */
package controller.achievement;

import com.andview.refreshview.XRefreshView;

//下拉刷新监听器
 class LearnRecord2RefreshListener implements XRefreshView.XRefreshViewListener {

    final AchievementLearnRecord2Activity activity;

    LearnRecord2RefreshListener(AchievementLearnRecord2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.requestLearnRecord();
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
