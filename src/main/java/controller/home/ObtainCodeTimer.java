/*
 * Counts down after a verification code request. Each tick shows the whole seconds left on the
 * code button and keeps it disabled, and the finish re-enables it with a retry label unless the
 * screen is closing.
 */
package controller.home;

import android.os.CountDownTimer;

// 获取验证码倒计时
class ObtainCodeTimer extends CountDownTimer {
    final ReservationPublicClassActivity activity;

    ObtainCodeTimer(ReservationPublicClassActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l) {
        if (activity.isFinishing()) {
            activity.countDownTimer.cancel();
        }
        // Integer division truncates, so 59400 ms left shows "59s".
        activity.obtainCodeAction.setText(l / 1000 + "s");
        activity.obtainCodeAction.setEnabled(false);
    }

    @Override
    public void onFinish() {
        //倒计时结束执行的方法
        if (activity.isFinishing()) {
            activity.countDownTimer.cancel();
        } else {
            activity.obtainCodeAction.setEnabled(true);
            activity.obtainCodeAction.setText("重新获取");
        }
    }
}
