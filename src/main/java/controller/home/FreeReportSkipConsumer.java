package controller.home;

import b.a.b.d_2;

import kotlin.h;

class FreeReportSkipConsumer implements d_2<h> {
    final FreeEvaluationReportActivity activity;

    FreeReportSkipConsumer(FreeEvaluationReportActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the emitted value and opens ReservationExpertActivity with -100 and false.
     */
    @Override
    public void accept(h unit) throws Exception {
        activity.skip(ReservationExpertActivity.class, -100, false);
    }
}
