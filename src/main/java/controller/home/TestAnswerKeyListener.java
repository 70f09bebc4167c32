/*
 * Key listener for a dialog in LessonTestAnswerActivity.
 */
package controller.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

class TestAnswerKeyListener implements DialogInterface.OnKeyListener {
    final LessonTestAnswerActivity activity;

    TestAnswerKeyListener(LessonTestAnswerActivity lessonTestAnswerActivity) {
        this.activity = lessonTestAnswerActivity;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is the back key. Returning true consumes its first press, so back does not
        // close the dialog, while other keys and repeats pass through.
        return i == 4 && keyEvent.getRepeatCount() == 0;
    }
}
