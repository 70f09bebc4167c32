/*
 * Confirming the exit dialog dismisses it and then finishes the lesson audio screen; a negative
 * result leaves both the dialog and the screen as they are.
 */
package controller.home;

import android.app.Dialog;

import view.CommomDialog;

class ExitDialogListener implements CommomDialog.ResultListener {

    final LessonAudActivity activity;

    ExitDialogListener(LessonAudActivity activity) {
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
