/*
 * On each Unit event from an RxJava stream, asks the free evaluation report activity to skip to
 * ReservationExpertActivity, passing -100 and false.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class FreeReportSkipAction implements Consumer<Unit> {
    final FreeEvaluationReportActivity activity;

    FreeReportSkipAction(FreeEvaluationReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        activity.skip(ReservationExpertActivity.class, -100, false);
    }
}
