/*
 * Key listener for a dialog that consumes back presses so they do not close it.
 */
package controller.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

class VoiceEvaluationDismissKeyListener implements DialogInterface.OnKeyListener {

    final LessonVoiceEvaluationActivity activity;

    VoiceEvaluationDismissKeyListener(LessonVoiceEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 禁止按键，按返回键无效
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }
}
