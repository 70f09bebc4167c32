/*
 * Handles the reply to a reservation submission. It parses the reply code and, for three known
 * codes, sets the message text and builds a non-dismissable dialog from the given view. It shows
 * that dialog and wires its acknowledge button to close both the dialog and the screen. Only the
 * AppConstants.pageLimit code shows the activity's own message and records the tracking event. Any
 * other code, or a failed request, leaves the screen as it is.
 */
package controller.home;

import android.view.View;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.obdera.lilyenglish.R;

import app.constants.AppConstants;

import model.Bean.ReservationResponseBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.DialogLoader;
import model.Utils.LogUtil;

@NBSInstrumented
class ReservationCallback implements ResultCallback2<String> {
    final ReservationExpertActivity activity;
    final View view;
    ReservationCallback(ReservationExpertActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override public void onSuccess(String s) {
        ReservationResponseBean reservationResponseBean = new Gson().fromJson(s, ReservationResponseBean.class);
        // This is the only branch that uses activity.msg and calls trackExportAppointment.
        if (reservationResponseBean.getCode() == AppConstants.pageLimit) {
            activity.msgText.setText(activity.msg);
            // Each branch builds a new DialogLoader and replaces the previous one. The same view
            // is reused, so msgText must be set before show().
            activity.mDialogLoader = new DialogLoader.Builder(activity)
                    .style(R.style.dialog)
                    .canTouchout(false)
                    .view(view).build();
            activity.trackExportAppointment();
            // The isShowing check runs on the dialog just built.
            if (!activity.mDialogLoader.isShowing()) activity.mDialogLoader.show();
            // Dismissing before finish() keeps the dialog from outliving the activity; after
            // acknowledging, the reservation screen always closes.
            activity.mDialogLoader.addViewOnClick(R.id.iv_appointment_dialog_know, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    activity.mDialogLoader.dismiss();
                    activity.finish();
                }
            });
        } else if (reservationResponseBean.getCode() == 1004) {
            activity.msgText.setText("已经预约过，请勿重复预约");
            activity.mDialogLoader = new DialogLoader.Builder(activity)
                    .style(R.style.dialog)
                    .canTouchout(false)
                    .view(view).build();
            if (!activity.mDialogLoader.isShowing()) activity.mDialogLoader.show();
            activity.mDialogLoader.addViewOnClick(R.id.iv_appointment_dialog_know, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    activity.mDialogLoader.dismiss();
                    activity.finish();
                }
            });
        } else if (reservationResponseBean.getCode() == 10007) {
            activity.msgText.setText("无法找到该公开课");
            activity.mDialogLoader = new DialogLoader.Builder(activity)
                    .style(R.style.dialog)
                    .canTouchout(false)
                    .view(view).build();
            if (!activity.mDialogLoader.isShowing()) activity.mDialogLoader.show();
            activity.mDialogLoader.addViewOnClick(R.id.iv_appointment_dialog_know, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    activity.mDialogLoader.dismiss();
                    activity.finish();
                }
            });
        }
    }

    /**
     * A failed request is only logged; no dialog is shown and the screen stays open.
     */
    @Override public void onFail(Throwable e) { LogUtil.log_I("LessonLog", "submitReservationInfo:" + e); }
}
