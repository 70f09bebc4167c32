package controller.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ReadVideoBackKeyListener implements DialogInterface.OnKeyListener {

    final ReadVideoPlayerActivity activity;

    ReadVideoBackKeyListener(ReadVideoPlayerActivity activity) {
        this.activity = activity;
    }

    // Consumes the back key so the dialog cannot be dismissed with it
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Key 4 is back. Only the first event is consumed; repeats and other keys are passed on.
        return keyCode == 4 && event.getRepeatCount() == 0;
    }
}
