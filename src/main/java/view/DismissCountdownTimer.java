/*
 * Counts down for a ReadVideoPlayerTipDialog, writing the remaining whole seconds into its
 * tvViewTime label and the log on each tick, and dismissing the dialog when time runs out.
 */
package view;

import android.os.CountDownTimer;

import model.Utils.LogUtil;

class DismissCountdownTimer extends CountDownTimer {
    final ReadVideoPlayerTipDialog dialog;

    DismissCountdownTimer(ReadVideoPlayerTipDialog readVideoPlayerTipDialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = readVideoPlayerTipDialog;
    }

    @Override
    public void onFinish() {
        this.dialog.dismiss();
    }

    @Override
    public void onTick(long leftTime) {
        String str = this.dialog.simpleName;
        // Integer division truncates, so 4999 ms left shows as 4s.
        LogUtil.e(str, (leftTime / 1000) + "s 后隐藏");

        this.dialog.tvViewTime.setText((leftTime / 1000) + "s 后隐藏");
    }
}
