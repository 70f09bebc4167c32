/*
 * Drives the resend button on InputCodeActivity. While counting down it shows the seconds left and
 * keeps resend and back disabled; when finished it re-enables both and restores the resend label.
 */
package controller;

import android.os.CountDownTimer;

class ResendCodeCountDownTimer extends CountDownTimer {
    private final InputCodeActivity inputCodeActivity;

    ResendCodeCountDownTimer(InputCodeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.inputCodeActivity = activity;
    }

    @Override
    public void onFinish() {
        // If the screen is closing, the activity's timer is cancelled instead of the views being
        // updated.
        if (this.inputCodeActivity.isFinishing()) {
            this.inputCodeActivity.countDownTimer.cancel();
        } else {
            this.inputCodeActivity.resendButton.setEnabled(true);
            this.inputCodeActivity.backButton.setEnabled(true);
            this.inputCodeActivity.resendButton.setText("重新获取");
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.inputCodeActivity.isFinishing()) {
            this.inputCodeActivity.countDownTimer.cancel();
        }
        // Integer division shows whole seconds left, so 59500 ms displays "59s".
        this.inputCodeActivity.resendButton.setText((millisUntilFinished / 1000) + "s");
        this.inputCodeActivity.resendButton.setEnabled(false);
        this.inputCodeActivity.backButton.setEnabled(false);
    }
}
