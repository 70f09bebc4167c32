/*
 * Handles the answer from a CommomDialog. A positive answer requests evaluation info again and
 * dismisses the dialog, while a negative one only reveals the reload view and leaves the dialog
 * open.
 */
package controller.home;

import android.app.Dialog;
import android.view.View;

import view.CommomDialog;

class LessonLoadingDialogListener implements CommomDialog.ResultListener {
    final LessonLoadingActivity activity;

    LessonLoadingDialogListener(LessonLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Dialog dialog, boolean z) {
        if (z) {
            this.activity.requestEvaluationInfo();
            dialog.dismiss();
        } else {
            this.activity.lesson_test_reload.setVisibility(View.VISIBLE);
        }
    }
}
