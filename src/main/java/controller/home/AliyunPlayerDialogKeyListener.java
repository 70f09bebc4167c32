/*
 * Blocks Back on the dialog it is set on: a Back event with repeat count zero returns true,
 * marking it handled, while repeats and every other key return false.
 */
package controller.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

class AliyunPlayerDialogKeyListener implements DialogInterface.OnKeyListener {

    final AliyunPlayerActivity activity;

    AliyunPlayerDialogKeyListener(AliyunPlayerActivity activity) {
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
