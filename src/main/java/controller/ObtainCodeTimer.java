/*
 * Drives the get-code button. Each tick shows the whole seconds left and keeps the button
 * disabled, and finishing re-enables it with retry text. When the activity is finishing, both
 * callbacks cancel the activity's countDownTimer instead of touching views.
 */
package controller;

import android.os.CountDownTimer;

class ObtainCodeTimer extends CountDownTimer {
    final SMSCodeLoginActivity activity;

    ObtainCodeTimer(SMSCodeLoginActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (this.activity.isFinishing()) {
            this.activity.countDownTimer.cancel();
        } else {
            this.activity.obtain_code.setEnabled(true);
            this.activity.obtain_code.setText("重新获取");
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.activity.isFinishing()) {
            this.activity.countDownTimer.cancel();
        } else {
            // Integer division drops the fraction: 59500 ms left shows "59s".
            this.activity.obtain_code.setText((millisUntilFinished / 1000) + "s");
            this.activity.obtain_code.setEnabled(false);
        }
    }
}
