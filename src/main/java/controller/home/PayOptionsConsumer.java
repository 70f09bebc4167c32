/*
 * Rx consumer that opens the coupon dialog on the pay options screen each time its source emits;
 * the emitted Unit is ignored.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class PayOptionsConsumer implements Consumer<Unit> {
    final LessonPayOptionsActivity activity;

    PayOptionsConsumer(LessonPayOptionsActivity activity) { this.activity = activity; }

    @Override public void accept(Unit unit) throws Exception { activity.showCouponDialog();}
}
