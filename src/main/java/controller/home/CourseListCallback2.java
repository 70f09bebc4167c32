/*
 * Handles the published-course reply for CourseListActivity, filling its course list and switching
 * its status views.
 */
package controller.home;

import model.Bean.CourseBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/**
 * 精品课程回调
 */

class CourseListCallback2 implements ResultCallback2<CourseBean> {

    final CourseListActivity activity;

    CourseListCallback2(CourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CourseBean result) {
        // An empty content list shows the empty layout; otherwise every overlay is hidden so the
        // list shows.
        if (result.getData().getContent().size() == 0) {
            activity.showStatusViews(false, true, false);
        } else {
            activity.showStatusViews(false, false, false);
        }

        activity.totalCount = result.getData().getContent().size();
        activity.courseAdapter.setItems(result.getData().getContent());
        // Both indicators are stopped, since either a pull refresh or a load-more may have started
        // the request.
        activity.refreshView.stopLoadMore();
        activity.refreshView.stopRefresh();
    }

    @Override
    public void onFail(Throwable ex) {
        activity.refreshView.stopLoadMore();
        activity.refreshView.stopRefresh();
        activity.showStatusViews(false, false, true);
        LogUtil.log_I("dev", "ex:" + ex);
    }
}
