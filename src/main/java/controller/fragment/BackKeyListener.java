/*
 * Keeps a dialog open on the back key: MinePaidFragment sets it on its delete confirmation dialog,
 * and onKey consumes back-key events whose repeat count is zero, leaving every other key to
 * default handling.
 */
package controller.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final MinePaidFragment fragment;

    BackKeyListener(MinePaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return false;
    }
}
