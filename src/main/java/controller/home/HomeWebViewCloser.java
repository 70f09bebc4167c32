package controller.home;

import b.a.b.d_2;

import kotlin.Unit;

class HomeWebViewCloser implements d_2<Unit> {
    final HomeWebViewActivity activity;

    HomeWebViewCloser(HomeWebViewActivity homeWebViewActivity) {
        this.activity = homeWebViewActivity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // Click handler that closes the home web view screen.
        this.activity.finish();
    }
}
