package controller.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LessonAudioKeyListener implements DialogInterface.OnKeyListener {
    final LessonAudioActivity audioActivity;

    LessonAudioKeyListener(final LessonAudioActivity audioActivity) {
        this.audioActivity = audioActivity;
    }

    // Consumes the first back-key press so the dialog is not dismissed by it.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Repeated back events (repeat count above 0) and all other keys are not consumed here.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }
}
