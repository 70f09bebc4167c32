package controller.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

class VoiceEvaluationBackKeyListener2 implements DialogInterface.OnKeyListener {

    final LessonVoiceEvaluationActivity activity;

    VoiceEvaluationBackKeyListener2(LessonVoiceEvaluationActivity activity) {
        this.activity = activity;
    }

    // Consumes the back key so the dialog cannot be dismissed with it
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Key 4 is back. Only the first event is caught; held-key repeats and other keys return
        // false.
        return keyCode == 4 && event.getRepeatCount() == 0;
    }
}
