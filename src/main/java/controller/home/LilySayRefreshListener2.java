package controller.home;

import com.andview.refreshview.XRefreshView;

/**
 * Both pull-to-refresh and b(boolean) reload the free video count; the two a(...) callbacks do
 * nothing.
 */
class LilySayRefreshListener2 implements XRefreshView.b_2 {
    final New_LilySayActivity activity;

    LilySayRefreshListener2(New_LilySayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(double headerMovePercent, int offsetY) {

    }

    @Override
    public void b(boolean isSilence) {
        activity.loadFreeVideoCount();

    }

    @Override
    public void onRefresh() {
        activity.loadFreeVideoCount();
    }

    @Override
    public void a(boolean isLoading) {

    }
}
