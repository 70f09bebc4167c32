package controller.fragment;

import b.a.b.d_2;

import controller.mine.MineCouponActivity;

class MineCouponClickListener implements d_2<kotlin.h> {
    final MineFragment fragment;

    MineCouponClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.h o) throws Exception {
        // Opens the coupon screen with no extras and no tracking event.
        this.fragment.jumpTo(MineCouponActivity.class, -100, false);
    }
}
