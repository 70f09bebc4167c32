/*
 * Returns true, consuming the event, only for a Back event whose repeat count is 0. Other keys and
 * held-down repeats return false and get the dialog's normal handling.
 */
package controller.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Keeps Back from closing the loader of the exam result screen.
 */
class DialogKeyListener implements DialogInterface.OnKeyListener {
    final ExamResultActivity activity;

    DialogKeyListener(ExamResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }
}
