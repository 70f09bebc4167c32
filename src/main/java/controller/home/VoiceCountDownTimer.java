/*
 * Counts down the question stem audio on the voice evaluation screen. Each tick stores the
 * remaining time and shows zero-padded seconds in the status label. When the countdown ends, the
 * label switches to the tap-to-answer prompt.
 */
package controller.home;

import android.os.CountDownTimer;

/**
 * 题目音倒计时
 */
class VoiceCountDownTimer extends CountDownTimer{
    final LessonVoiceEvaluationActivity activity;

    VoiceCountDownTimer(LessonVoiceEvaluationActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isFinishing()) {
            activity.cancelStemTimer();
            return;
        }
        activity.stemRemainMs = millisUntilFinished;
        // Seconds are floored and padded below 10, so 5,900 ms shows 05 and 15,000 ms shows 15.
        long s = millisUntilFinished / 1000;
        String seconds;
        if (s < 10) {
            seconds = "0" + s;
        } else {
            seconds = s + "";
        }
        activity.voiceEvaluationPlayStatus.setText("题干音播放中( " + seconds + "S)...");
    }

    @Override
    public void onFinish() {
        // If the activity is finishing, the timer is cancelled instead of the views being updated.
        if (activity.isFinishing()) {
            activity.cancelStemTimer();
            return;
        }
        activity.stemRemainMs = 0;
        activity.voiceEvaluationPlayStatus.setText("点击回答");
    }
}
