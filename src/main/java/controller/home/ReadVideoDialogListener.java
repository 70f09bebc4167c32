/*
 * Handles the answer from a CommomDialog on the read-video screen. Yes fetches play auth for the
 * activity's vid and shows the surface view; no finishes the activity. Either way the dialog is
 * dismissed.
 */
package controller.home;

import android.app.Dialog;
import android.view.View;

import view.CommomDialog;

class ReadVideoDialogListener implements CommomDialog.ResultListener {
    final ReadVideoPlayerActivity activity;

    ReadVideoDialogListener(ReadVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Dialog dialog, boolean z) {
        if (z) {
            this.activity.fetchPlayAuth(this.activity.vid);
            this.activity.aliSurfaceView.setVisibility(View.VISIBLE);
            dialog.dismiss();
            return;
        }
        this.activity.finish();
        dialog.dismiss();
    }
}
