/*
 * Counts down the resend lock on the verify-code screen. Each tick shows the remaining whole
 * seconds on the resend link and keeps it disabled. At the end the link is enabled again with its
 * retry label.
 */
package controller;

import android.os.CountDownTimer;

class VerifyCodeCountDownTimer extends CountDownTimer {
    final VerifyCodeActivity activity;

    VerifyCodeCountDownTimer(VerifyCodeActivity verifyCodeActivity, long time, long count) {
        super(time, count);
        this.activity = verifyCodeActivity;
    }

    @Override
    public void onFinish() {
        // Even on the finishing path, the link is still re-enabled below.
        if (this.activity.isFinishing()) {
            this.activity.countDownTimer.cancel();
        }
        this.activity.resendView.setEnabled(true);
        this.activity.resendView.setText("重新获取");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // On a finishing screen, the timer cancels itself and skips the view updates.
        if (this.activity.isFinishing()) {
            this.activity.countDownTimer.cancel();
            return;
        }
        // The seconds are rounded down, so 59500 ms shows "59s" and the last tick can show "0s".
        this.activity.resendView.setText((millisUntilFinished / 1000) + "s");
        this.activity.resendView.setEnabled(false);
    }
}
