/*
 * Each emitted kotlin.Unit makes HomeFragment call requestImToken; the event value itself is
 * ignored.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

class HomeReloadConsumer implements Consumer<kotlin.Unit> {
    HomeReloadConsumer(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit it) throws Exception {
        this.homeFragment.requestImToken();
    }

    HomeFragment homeFragment;
}
