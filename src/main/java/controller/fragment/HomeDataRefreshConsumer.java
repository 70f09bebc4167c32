/*
 * Reacts to each emitted kotlin.Unit by asking HomeFragment to run handleReceivingStatus again;
 * the emitted value carries nothing and is ignored.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

class HomeDataRefreshConsumer implements Consumer<kotlin.Unit> {
    HomeDataRefreshConsumer(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit it) throws Exception {
        this.homeFragment.handleReceivingStatus();
    }

    HomeFragment homeFragment;
}
