/*
 * On click, opens LilyCoinRecordActivity and passes the fragment's billTotal as the "num" extra.
 * The value is read at click time, so it is whatever the fragment last stored.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

import controller.achievement.LilyCoinRecordActivity;

class MineLilyCoinListener implements Consumer<kotlin.Unit> {
    final MineFragment fragment;

    MineLilyCoinListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit o) throws Exception {
        this.fragment.jumpWithIntExtra("num", this.fragment.billTotal, LilyCoinRecordActivity.class, -100, false);
    }
}
