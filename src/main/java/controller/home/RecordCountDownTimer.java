/*
 * Countdown for the record tip in LessonAudioActivity. Each tick shows the remaining whole seconds
 * in recordRoomTime, and when the countdown finishes the tip layout is hidden.
 */
package controller.home;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

class RecordCountDownTimer extends CountDownTimer {

    final LessonAudioActivity activity;

    RecordCountDownTimer(LessonAudioActivity activity,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Once the activity is finishing, the tick cancels activity.tipTimer and stops updating
        // views.
        if (activity.isFinishing()) {
            activity.tipTimer.cancel();
        } else {
            Log.i(activity.TAG, millisUntilFinished + "----------------------------------------------");
            long millis = millisUntilFinished / 1000;
            // Adding one rounds the display up. For example, 2400 ms left shows 3s instead of 2s,
            // and the final tick shows 1s rather than 0s.
            millis = millis + 1;
            String temp = String.valueOf(millis) + "s";
            activity.recordRoomTime.setText(temp);
        }
    }

    @Override
    public void onFinish() {
        activity.recordTipLayout.setVisibility(View.GONE);
    }
};
