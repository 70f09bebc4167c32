/*
 * Connects pull-to-refresh and load-more on the My Course refresh view to the same statistics
 * reload. Silent refresh and header movement do nothing.
 */
package controller.home;

import com.andview.refreshview.XRefreshView;

class MyCourseRefreshListener implements XRefreshView.XRefreshViewListener {
    final MyCourseActivity activity;

    MyCourseRefreshListener(MyCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadCourseStatistics();
    }

    @Override
    public void onRefresh(boolean isSilence) {

    }

    /**
     * Load-more reloads the same statistics instead of fetching a next page, because
     * loadCourseStatistics takes no page argument.
     */
    @Override
    public void onLoadMore(boolean moveDown) {
        activity.loadCourseStatistics();
    }

    @Override
    public void onHeaderMove(double fraction, int moved) {

    }
}
