/*
 * Countdown before the question stem plays. Each tick marks the activity as evaluating and shows
 * the remaining whole seconds. On finish it clears that flag, plays the stem audio and hides the
 * timer. Both callbacks cancel the activity's evaluationTimer and return early if the activity is
 * finishing.
 */
package controller.home;

import android.os.CountDownTimer;
import android.view.View;

class VoiceEvaluationCountDownTimer extends CountDownTimer {
    final LessonVoiceEvaluationActivity activity;

    VoiceEvaluationCountDownTimer(LessonVoiceEvaluationActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.activity.isFinishing()) {
            this.activity.evaluationTimer.cancel();
            return;
        }
        this.activity.isEvaluating = true;
        this.activity.timerGroup.setVisibility(View.VISIBLE);
        // Integer division gives whole seconds, so 2999 ms shows "2". Below 1000 ms the text keeps
        // its last value and never shows 0.
        if (millisUntilFinished >= 1000) {
            this.activity.timer.setText(String.valueOf(millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        if (this.activity.isFinishing()) {
            this.activity.evaluationTimer.cancel();
            return;
        }
        this.activity.isEvaluating = false;
        this.activity.playStemAudio();
        this.activity.timerGroup.setVisibility(View.GONE);
    }
}
