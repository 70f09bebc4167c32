package controller.fragment;

import b.a.b.d_2;

class HomeDataRefreshConsumer implements d_2<kotlin.h> {
    HomeDataRefreshConsumer(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void accept(kotlin.h it) throws Exception {
        // Hands off to handleReceivingStatus; the event value is never read.
        this.homeFragment.handleReceivingStatus();
    }

    HomeFragment homeFragment;
}
