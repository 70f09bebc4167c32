/*
 * Counts down the answer audio on the voice evaluation screen. Each tick writes the remaining time
 * to answerRemainMs and shows it as two-digit seconds in the status label. When the countdown
 * ends, it hides the play icon and the ripple and disables the label. Both callbacks cancel the
 * timer instead if the activity is finishing.
 */
package controller.home;

import android.os.CountDownTimer;
import android.view.View;

/**
 * 答案音倒计时
 */
class AnswerCountDownTimer extends CountDownTimer{
    final LessonVoiceEvaluationActivity activity;

    AnswerCountDownTimer(LessonVoiceEvaluationActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isFinishing()) {
            activity.cancelAnswerTimer();
            return;
        }
        activity.answerRemainMs = millisUntilFinished;
        // Whole seconds are floored and padded with a zero below 10. For example, 7,400 ms gives 7
        // and shows 07s, while 12,900 ms shows 12s.
        long s = millisUntilFinished / 1000;
        String seconds;
        if (s < 10) {
            seconds = "0" + s;
        } else {
            seconds = s + "";
        }
        activity.voiceEvaluationPlayStatus.setText("答案播放中(" + seconds + "s)...");
    }

    @Override
    public void onFinish() {
        if (activity.isFinishing()) {
            activity.cancelAnswerTimer();
            return;
        }
        activity.answerRemainMs = 0;
        activity.voiceEvaluationPlayIcon.setVisibility(View.GONE);
        activity.voiceEvaluationShrink.stopRippleAnimation();
        activity.voiceEvaluationShrink.setVisibility(View.GONE);
        activity.voiceEvaluationPlayStatus.setEnabled(false);
    }
}
