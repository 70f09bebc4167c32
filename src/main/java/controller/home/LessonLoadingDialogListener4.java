/*
 * Reacts to the load-failure dialog. Confirming requests the evaluation info again and dismisses
 * the dialog. Declining does not dismiss it here but makes the reload view visible.
 */
package controller.home;

import android.view.View;
import android.app.Dialog;

import view.CommomDialog;

class LessonLoadingDialogListener4 implements CommomDialog.ResultListener {
    final LessonLoadingActivity activity;

    LessonLoadingDialogListener4(LessonLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Dialog dialog, boolean result) {
        if (result) {
            this.activity.requestEvaluationInfo();
            dialog.dismiss();
        } else {
            this.activity.lesson_test_reload.setVisibility(View.VISIBLE);
        }
    }
}
