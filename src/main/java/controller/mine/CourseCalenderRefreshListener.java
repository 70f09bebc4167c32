/*
 * Links the calendar's pull-to-refresh view to its paging tasks. Pulling down posts
 * CourseCalenderRefreshTask, and pulling up posts CourseCalenderLoadMoreTask; each is posted on a
 * Handler after 500 ms, unless loading has already finished.
 */
package controller.mine;

import android.os.Handler;

import com.andview.refreshview.XRefreshView;

class CourseCalenderRefreshListener implements XRefreshView.XRefreshViewListener {
    final MineCourseCalenderActivity calenderActivity;

    CourseCalenderRefreshListener(MineCourseCalenderActivity activity) {
        this.calenderActivity = activity;
    }

    @Override
    public void onHeaderMove(double v, int i1) {
    }

    @Override
    public void onRefresh(boolean b) {
    }

    @Override
    public void onLoadMore(boolean b) {
        // Once every page is loaded, show the footer instead of loading again
        if (calenderActivity.loaded) {
            // The footer and the load-complete flag stay set until CourseCalenderRefreshTask
            // removes both before it loads again.
            calenderActivity.mine_course_calender_refresh.setLoadComplete(true);
            calenderActivity.mine_course_calender_elv.addFooterView(calenderActivity.loadingView);
        } else {
            (new Handler()).postDelayed(new CourseCalenderLoadMoreTask(this), 500L);
        }

    }

    @Override
    public void onRefresh() {
        (new Handler()).postDelayed(new CourseCalenderRefreshTask(this), 500L);
    }
}
