package controller.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

class VoiceEvaluationDialogKeyListener implements DialogInterface.OnKeyListener {

    final LessonVoiceEvaluationActivity activity;

    VoiceEvaluationDialogKeyListener(LessonVoiceEvaluationActivity activity) {
        this.activity = activity;
    }

    // Consumes the back key so the dialog cannot be dismissed with it
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == 4 && event.getRepeatCount() == 0;
    }
}
