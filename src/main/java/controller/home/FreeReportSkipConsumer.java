/*
 * On each Unit event from an RxJava stream, calls the free evaluation report activity's skip with
 * ReservationExpertActivity, -100 and false.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class FreeReportSkipConsumer implements Consumer<Unit> {
    final FreeEvaluationReportActivity activity;

    FreeReportSkipConsumer(FreeEvaluationReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        activity.skip(ReservationExpertActivity.class, -100, false);
    }
}
