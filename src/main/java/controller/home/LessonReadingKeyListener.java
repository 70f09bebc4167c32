/*
 * Returns true for a Back key event whose repeat count is zero, marking it consumed so Back does
 * not close the dialog; other keys and repeated Back events return false and get the dialog's
 * default handling.
 */
package controller.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LessonReadingKeyListener implements DialogInterface.OnKeyListener {

    final LessonReadingEvaluationActivity activity;

    LessonReadingKeyListener(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0));
    }
}
