package controller.fragment;

import b.a.b.d_2;

import controller.achievement.LilyCoinRecordActivity;

class MineLilyCoinListener implements d_2<kotlin.h> {
    final MineFragment fragment;

    MineLilyCoinListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.h o) throws Exception {
        // Passes the fragment's billTotal as "num", as it stands when the click happens.
        this.fragment.jumpWithIntExtra("num", this.fragment.billTotal, LilyCoinRecordActivity.class, -100, false);
    }
}
