/*
 * Dialog key listener for LessonVoiceEvaluationActivity. It consumes the first back-key event
 * (code 4, repeat count 0), so back does not close the dialog. Other keys and repeated events are
 * not consumed.
 */
package controller.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

class VoiceEvalKeyListener implements DialogInterface.OnKeyListener {
    final LessonVoiceEvaluationActivity activity;

    VoiceEvalKeyListener(LessonVoiceEvaluationActivity lessonVoiceEvaluationActivity) {
        this.activity = lessonVoiceEvaluationActivity;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return i == 4 && keyEvent.getRepeatCount() == 0;
    }
}
