/*
 * Submits the expert appointment each time the event fires; the Unit value carries nothing and is
 * ignored.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class ReservationRefreshConsumer implements Consumer<Unit> {
    final ReservationExpertActivity activity;

    ReservationRefreshConsumer(ReservationExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit s) throws Exception {
        activity.submitAppointment();
    }
}
