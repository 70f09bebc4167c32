package controller.home;

import b.a.b.d_2;

import kotlin.Unit;

class ReservationExpertRefreshAction implements d_2<Unit> {
    final ReservationExpertActivity activity;

    ReservationExpertRefreshAction(ReservationExpertActivity reservationExpertActivity) {
        this.activity = reservationExpertActivity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // Each trigger reloads the school list again.
        this.activity.loadSchoolList();
    }
}
