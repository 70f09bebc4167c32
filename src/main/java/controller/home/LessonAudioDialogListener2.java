/*
 * Finishes the audio lesson activity when its confirm dialog returns a positive result, dismissing
 * the dialog first; a negative result is ignored here.
 */
package controller.home;

import android.app.Dialog;

import view.CommomDialog;

class LessonAudioDialogListener2 implements CommomDialog.ResultListener {
    final LessonAudioActivity audioActivity;

    LessonAudioDialogListener2(final LessonAudioActivity audioActivity) {
        this.audioActivity = audioActivity;
    }

    @Override
    public void onResult(Dialog dialog, boolean confirm) {
        if (confirm) {
            dialog.dismiss();
            this.audioActivity.finish();
        }
    }
}
