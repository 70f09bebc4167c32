/*
 * Runs for each pay-button event. With no payment option checked it only shows a toast; otherwise
 * it disables and greys the button and submits the payment with a retry value chosen by the
 * default lesson type.
 */
package controller.home;

import android.widget.Toast;
import io.reactivex.functions.Consumer;

import app.constants.AppConstants;

import kotlin.Unit;

import model.Utils.ToastUtil;

class PayConfirmConsumer implements Consumer<Unit> {

    final LessonPayOptionsActivity activity;

    PayConfirmConsumer(LessonPayOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit o) throws Exception {
        if (!activity.djBox.isChecked() && !activity.billsBox.isChecked()) {
            ToastUtil.show(activity, "还未选择支付方式！", Toast.LENGTH_SHORT);
        } else {
            activity.payButton.setEnabled(false);
            activity.payButton.setBackgroundColor(activity.getResources().getColor(2131099751));

            // typeFour submits with retryZero and monthEleven with retryOne; any other type
            // submits nothing and the button stays disabled.
            if (activity.defaultType == AppConstants.typeFour) {
                activity.submitPayment(AppConstants.retryZero);
            } else if (activity.defaultType == AppConstants.monthEleven) {
                activity.submitPayment(AppConstants.retryOne);
            }
        }
    }
}
