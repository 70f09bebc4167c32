package controller.fragment;

import b.a.b.d_2;

class HomeReloadConsumer implements d_2<kotlin.h> {
    HomeReloadConsumer(HomeFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void accept(kotlin.h it) throws Exception {
        // Only asks for the IM token again; no other home data is reloaded here.
        this.homeFragment.requestImToken();
    }

    HomeFragment homeFragment;
}
