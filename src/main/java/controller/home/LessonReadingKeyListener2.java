/*
 * Keeps Back from reaching a dialog's default handling by returning true for Back events whose
 * repeat count is zero; auto-repeated Back events and all other keys are left to the dialog.
 */
package controller.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LessonReadingKeyListener2 implements DialogInterface.OnKeyListener {

    final LessonReadingEvaluationActivity activity;

    LessonReadingKeyListener2(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return false;
    }
}
