/*
 * Drives the splash countdown. Each tick writes the remaining seconds into the skip label. At the
 * end it hands control to the activity's navigateNext.
 */
package controller;

import android.os.CountDownTimer;

class SplashCountDownTimer extends CountDownTimer {
    final SplashActivity activity;

    SplashCountDownTimer(SplashActivity splashActivity, long startTime, long countDownIntervel) {
        super(startTime, countDownIntervel);
        this.activity = splashActivity;
    }

    @Override
    public void onFinish() {
        this.activity.navigateNext();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!this.activity.isFinishing()) {
            // The whole seconds are rounded down and then one is added, so 2500 ms shows 3s and
            // 999 ms shows 1s.
            String time = "跳过" + String.valueOf((millisUntilFinished / 1000) + 1) + "s";
            this.activity.skipText.setText(time);
            return;
        }
        // Once the activity is finishing, the timer cancels itself instead of touching the label.
        this.activity.countDownTimer.cancel();
    }
}
