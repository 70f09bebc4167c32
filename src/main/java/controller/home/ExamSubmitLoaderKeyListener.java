/*
 * Consumes only the first Back key event (repeat count 0) while the submit loader is shown, so the
 * dialog stays open. Other keys and repeated Back events go to the dialog's normal handling.
 */
package controller.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Keeps Back from closing the loader while the exam answers are being submitted.
 */
class ExamSubmitLoaderKeyListener implements DialogInterface.OnKeyListener {
    final ExamActivity activity;

    ExamSubmitLoaderKeyListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }
}
