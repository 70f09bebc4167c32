package controller.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ReadingEvaluationBackKeyListener implements DialogInterface.OnKeyListener {
    final LessonReadingEvaluationActivity activity;

    ReadingEvaluationBackKeyListener(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    /**
     * Down and up events with repeat count zero are consumed. Held-key repeats return false and
     * reach the dialog.
     */
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is the back key; consuming it keeps the dialog open
        return i == 4 && keyEvent.getRepeatCount() == 0;
    }
}
