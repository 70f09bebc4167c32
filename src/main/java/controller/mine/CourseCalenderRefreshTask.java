/*
 * Delayed pull-down step for the course calendar. It moves pageIndex back one page and requests
 * that page, or it only stops the refresh when pageIndex is already 0 or below.
 */
package controller.mine;

class CourseCalenderRefreshTask implements Runnable {
    final CourseCalenderRefreshListener refreshListener;

    CourseCalenderRefreshTask(CourseCalenderRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        // Pulling down loads the previous page
        if (refreshListener.calenderActivity.pageIndex > 0) {
            refreshListener.calenderActivity.pageIndex--;
            // Clearing loaded, the footer and the load-complete flag lets load-more run again
            // after a later pull up.
            refreshListener.calenderActivity.loaded = false;
            refreshListener.calenderActivity.mine_course_calender_elv.removeFooterView(refreshListener.calenderActivity.loadingView);
            refreshListener.calenderActivity.mine_course_calender_refresh.setLoadComplete(false);
            refreshListener.calenderActivity.loadCalendar(refreshListener.calenderActivity.pageIndex, 0, 1);
        } else {
            refreshListener.calenderActivity.mine_course_calender_refresh.stopRefresh();
        }

    }
}
