/*
 * Connects XRefreshView to MineCloseCourseFragment. Only the no-argument onRefresh does work,
 * reloading the course records through loadCourseRecords; the silent refresh, load-more and
 * header-move callbacks are left empty.
 */
package controller.fragment;

import com.andview.refreshview.XRefreshView;

class MineCloseCourseRefreshListener implements XRefreshView.XRefreshViewListener {
    MineCloseCourseFragment mineCloseCourseFragment;

    MineCloseCourseRefreshListener(MineCloseCourseFragment fragment) {
        this.mineCloseCourseFragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.mineCloseCourseFragment.loadCourseRecords();
    }

    @Override
    public void onRefresh(boolean isSilence) {
    }

    @Override
    public void onLoadMore(boolean isSilence) {
    }

    @Override
    public void onHeaderMove(double progress, int lastTime) {
    }
}
