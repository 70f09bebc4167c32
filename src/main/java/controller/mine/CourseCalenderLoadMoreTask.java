/*
 * Delayed load-more step for the course calendar. While pageIndex is in the range [0, pageCount),
 * it advances one page and requests that page. Otherwise it marks the calendar as fully loaded,
 * stops the footer animation and shows a toast.
 */
package controller.mine;

import android.widget.Toast;
import model.Utils.ToastUtil;

class CourseCalenderLoadMoreTask implements Runnable {
    final CourseCalenderRefreshListener refreshListener;

    CourseCalenderLoadMoreTask(CourseCalenderRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        if (refreshListener.calenderActivity.pageIndex >= 0 && refreshListener.calenderActivity.pageIndex < refreshListener.calenderActivity.pageCount) {
            refreshListener.calenderActivity.pageIndex++;
            refreshListener.calenderActivity.loadCalendar(refreshListener.calenderActivity.pageIndex, 0, 0);
        } else {
            // Setting loaded makes the next onLoadMore show the footer rather than post another
            // task. For example, with a pageCount of 2, the load from page 1 to page 2 happens
            // first, and the next pull up ends here.
            refreshListener.calenderActivity.loaded = true;
            refreshListener.calenderActivity.mine_course_calender_refresh.stopLoadMore();
            ToastUtil.show(refreshListener.calenderActivity, "已全部加载!", Toast.LENGTH_SHORT);
        }

    }
}
