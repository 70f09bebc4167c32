/*
 * Dialog key listener that consumes each Back key event whose repeat count is zero by returning
 * true, so the dialog's own Back handling never sees it; repeated Back events and all other keys
 * pass through.
 */
package controller.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

class AliyunPlayerBackKeyListener implements DialogInterface.OnKeyListener {

    final AliyunPlayerActivity activity;

    AliyunPlayerBackKeyListener(AliyunPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return false;
    }
}
