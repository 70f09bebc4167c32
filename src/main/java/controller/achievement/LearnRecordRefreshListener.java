/*
 * Pull-to-refresh listener whose no-argument onRefresh reloads the list that matches the
 * activity's current classType. The other callbacks do nothing.
 */
package controller.achievement;

import com.andview.refreshview.XRefreshView;

//下拉刷新监听器
 class LearnRecordRefreshListener implements XRefreshView.XRefreshViewListener {

    final AchievementLearnRecordActivity activity;

    LearnRecordRefreshListener(AchievementLearnRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // A classType of 1 reloads class times; any other value reloads lesson records.
        if (activity.classType == 1) {
            activity.requestClassTimes();
        } else {
            activity.requestLessonRecords();
        }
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
