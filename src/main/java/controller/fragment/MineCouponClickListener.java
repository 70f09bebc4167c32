/*
 * Opens MineCouponActivity when the mine fragment's coupon view emits a click; the -100 and false
 * arguments go unchanged to the fragment's jump helper.
 */
package controller.fragment;

import io.reactivex.functions.Consumer;

import controller.mine.MineCouponActivity;

class MineCouponClickListener implements Consumer<kotlin.Unit> {
    final MineFragment fragment;

    MineCouponClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit o) throws Exception {
        this.fragment.jumpTo(MineCouponActivity.class, -100, false);
    }
}
