/*
 * Acts as a dialog key listener for MineOrderCloseFragment: returning true for a Back event with
 * repeat count 0 consumes it, so Back does not reach the dialog's default handling.
 */
package controller.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class MineOrderCloseKeyListener implements DialogInterface.OnKeyListener {
  final MineOrderCloseFragment fragment;

  MineOrderCloseKeyListener(MineOrderCloseFragment fragment) {

    this.fragment = fragment;
  }

  @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      return true;
    }

    // Other keys, and Back events with a repeat count above zero, fall through to the dialog's
    // default handling.
    return false;
  }
}
