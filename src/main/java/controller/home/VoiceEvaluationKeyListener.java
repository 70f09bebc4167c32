/*
 * Dialog key listener that consumes back key events with repeat count 0 and returns false for all
 * others.
 */
package controller.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

// 按返回键无效
class VoiceEvaluationKeyListener implements DialogInterface.OnKeyListener {

    final LessonVoiceEvaluationActivity activity;

    VoiceEvaluationKeyListener(LessonVoiceEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
        // A held key's repeat events return false, so they reach the dialog's default handling.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }
}
