/*
 * Reloads the school list of ReservationExpertActivity each time the RxJava stream emits; the Unit
 * value carries no data.
 */
package controller.home;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

class ReservationExpertRefreshAction implements Consumer<Unit> {
    final ReservationExpertActivity activity;

    ReservationExpertRefreshAction(ReservationExpertActivity reservationExpertActivity) {
        this.activity = reservationExpertActivity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        this.activity.loadSchoolList();
    }
}
