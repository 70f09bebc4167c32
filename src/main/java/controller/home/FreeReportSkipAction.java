package controller.home;

import b.a.b.d_2;

import kotlin.h;

class FreeReportSkipAction implements d_2<h> {
    final FreeEvaluationReportActivity activity;

    FreeReportSkipAction(FreeEvaluationReportActivity activity) {
        this.activity = activity;
    }

    /**
     * Same as FreeReportSkipConsumer: opens ReservationExpertActivity with -100 and false.
     */
    @Override
    public void accept(h unit) throws Exception {
        activity.skip(ReservationExpertActivity.class, -100, false);
    }
}
