/*
 * Consumes the first back key press (key code 4) on a reading evaluation dialog so the dialog
 * stays open. Repeat events and all other keys return false and pass on.
 */
package controller.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 返回键监听（拦截按键事件）
 */
class ReadingEvalBackKeyListener implements DialogInterface.OnKeyListener {
    final LessonReadingEvaluationActivity activity;

    ReadingEvalBackKeyListener(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == 4 && event.getRepeatCount() == 0;
    }
}
