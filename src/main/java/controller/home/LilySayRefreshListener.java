package controller.home;

import com.andview.refreshview.XRefreshView;

class LilySayRefreshListener implements XRefreshView.b_2 {
    final LilySayActivity sayActivity;

    LilySayRefreshListener(LilySayActivity sayActivity) {
        this.sayActivity = sayActivity;
    }

    @Override
    public void a(double moveXY, int FingerAction) {
    }

    @Override
    public void a(boolean moving) {
    }

    /**
     * Reloads the free video count just as onRefresh does; both a callbacks are ignored.
     */
    @Override
    public void b(boolean moving) {
        sayActivity.loadFreeVideoCount();
    }

    @Override
    public void onRefresh() {
        sayActivity.loadFreeVideoCount();
    }
}
