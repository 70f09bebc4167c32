/*
 * Consumes the first Back key event on the answering dialog so Back cannot close it; other keys
 * and repeated Back events return false and are passed on.
 */
package controller.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** 答题back键拦截 **/
class BackKeyListener implements DialogInterface.OnKeyListener {

    final LessonTestAnswerActivity activity;

    BackKeyListener(LessonTestAnswerActivity activity) {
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
