/*
 * Applies the course-list reply to CourseListActivity: it picks which status view shows, stores
 * the item count, hands the items to the adapter, and stops both refresh indicators on success and
 * on failure alike.
 */
package controller.home;

import model.Bean.CourseBean;
import model.NetworkUtils.ResultCallback2;

class CourseListCallback implements ResultCallback2<CourseBean> {

    final CourseListActivity activity;

    CourseListCallback(CourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CourseBean bean) {
        // An empty list sets only the second flag (the empty view); any items clear all three
        // flags, and a failure sets only the third.
        if (bean.getData().getContent().size() == 0) {
            activity.showStatusViews(false, true, false);
        } else {
            activity.showStatusViews(false, false, false);
        }
        activity.totalCount = bean.getData().getContent().size();
        activity.courseAdapter.setItems(bean.getData().getContent());
        activity.refreshView.stopLoadMore();
        activity.refreshView.stopRefresh();
    }

    @Override
    public void onFail(Throwable throwable) {
        activity.refreshView.stopLoadMore();
        activity.refreshView.stopRefresh();
        activity.showStatusViews(false, false, true);
    }
}
