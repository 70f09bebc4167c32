/*
 * Finishes HomeWebViewActivity whenever its RxJava stream emits; the Unit value is ignored.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class HomeWebViewCloser implements Consumer<Unit> {
    final HomeWebViewActivity activity;

    HomeWebViewCloser(HomeWebViewActivity homeWebViewActivity) {
        this.activity = homeWebViewActivity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        this.activity.finish();
    }
}
