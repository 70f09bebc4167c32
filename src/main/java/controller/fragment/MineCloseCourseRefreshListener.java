package controller.fragment;

import com.andview.refreshview.XRefreshView;

/**
 * Only the plain refresh reloads course records. The other XRefreshView callbacks are left empty.
 */
class MineCloseCourseRefreshListener implements XRefreshView.b_2 {
    MineCloseCourseFragment mineCloseCourseFragment;

    MineCloseCourseRefreshListener(MineCloseCourseFragment fragment) {
        this.mineCloseCourseFragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.mineCloseCourseFragment.loadCourseRecords();
    }

    @Override
    public void a(boolean isSilence) {
    }

    @Override
    public void b(boolean isSilence) {
    }

    @Override
    public void a(double progress, int lastTime) {
    }
}
