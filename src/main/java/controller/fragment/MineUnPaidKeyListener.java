/*
 * Dialog key listener that consumes back key events with a repeat count of zero, so back cannot
 * close the dialog; all other keys pass through.
 */
package controller.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** 未支付订单页弹窗按键监听器，拦截返回键 */
class MineUnPaidKeyListener implements DialogInterface.OnKeyListener {
  final MineUnPaidFragment fragment;

  MineUnPaidKeyListener(MineUnPaidFragment fragment) {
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
