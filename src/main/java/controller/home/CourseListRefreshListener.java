/*
 * Drives paging for a CourseListActivity's refresh view. A pull-to-refresh posts a refresh task
 * after 500 ms. A load-more posts a load task after 1000 ms, unless the activity has already
 * loaded everything.
 */
package controller.home;

import android.os.Handler;

import com.andview.refreshview.XRefreshView;

class CourseListRefreshListener implements XRefreshView.XRefreshViewListener {
    final CourseListActivity activity;

    CourseListRefreshListener(CourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeaderMove(double d, int i) {
    }

    @Override
    public void onRefresh(boolean z) {
    }

    @Override
    public void onLoadMore(boolean z) {
        // Everything is loaded: stop loading and show the footer instead
        if (activity.hasLoaded) {
            this.activity.refreshView.setLoadComplete(true);
            this.activity.listView.addFooterView(this.activity.loadingView);
            return;
        }
        // new Handler() binds to the calling thread's looper, so the task runs later on that same
        // thread.
        new Handler().postDelayed(new CourseListLoadMoreTask(this), 1000L);
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new CourseListRefreshTask(this), 500L);
    }
}
