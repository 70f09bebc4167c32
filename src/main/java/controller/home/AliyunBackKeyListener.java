package controller.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

class AliyunBackKeyListener implements DialogInterface.OnKeyListener {
    final AliyunPlayerActivity activity;

    AliyunBackKeyListener(AliyunPlayerActivity activity) {
        this.activity = activity;
    }

    // Consumes the back key so the dialog cannot be dismissed with it
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Key 4 is back. Repeats of a held key and any other key return false.
        return keyCode == 4 && event.getRepeatCount() == 0;
    }
}
