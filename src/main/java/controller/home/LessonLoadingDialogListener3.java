/*
 * Result listener for a CommomDialog on LessonLoadingActivity: confirming dismisses the dialog and
 * finishes the activity, while a false result takes no action here.
 */
package controller.home;

import android.app.Dialog;

import view.CommomDialog;

class LessonLoadingDialogListener3 implements CommomDialog.ResultListener {

    final LessonLoadingActivity activity;

    LessonLoadingDialogListener3(LessonLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Dialog dialog, boolean confirm) {
        if (confirm) {
            dialog.dismiss();
            activity.finish();
        }
    }
}
