/*
 * On each event, opens the class popup if a branch school has been chosen, and otherwise shows a
 * short toast asking the user to pick a school first.
 */
package controller.home;

import android.widget.Toast;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import model.Utils.ToastUtil;

class ReservationSchoolCheckConsumer implements Consumer<Unit> {
    final ReservationExpertActivity activity;

    ReservationSchoolCheckConsumer(ReservationExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit s) throws Exception {
        if (this.activity.isChooseDone) {
            this.activity.showOpenClassPopup();
        } else {
            ToastUtil.show(this.activity, "请先选择分校", Toast.LENGTH_SHORT);
        }
    }
}
