/*
 * Closes the loading screen when its dialog is confirmed, dismissing the dialog first and then
 * finishing LessonLoadingActivity; a declined result changes nothing.
 */
package controller.home;

import android.app.Dialog;

import view.CommomDialog;

class LessonLoadingDialogListener2 implements CommomDialog.ResultListener {

    final LessonLoadingActivity activity;

    LessonLoadingDialogListener2(LessonLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Dialog dialog, boolean confirmed) {
        if (confirmed) {
            dialog.dismiss();
            activity.finish();
        }
    }
}
