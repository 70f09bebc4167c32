/*
 * Counts down answer playback for the reading-evaluation screen. Each tick stores the remaining
 * milliseconds in the owner's lastAnswerTime and shows the seconds in its status view. On finish
 * it clears lastAnswerTime, hides the play icon and disables the status view. If the owner is
 * finishing, either callback cancels the timer instead of touching views.
 */
package controller.home;

import android.os.CountDownTimer;
import android.view.View;

class AnswerPlayCountDownTimer extends CountDownTimer {
    final LessonReadingEvaluationActivity owner;

    AnswerPlayCountDownTimer(LessonReadingEvaluationActivity owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        if (owner.isFinishing()) {
            owner.cancelAnswerTimer();
        } else {
            owner.lastAnswerTime = 0;
            owner.voiceEvaluationPlayIcon.setVisibility(View.GONE);
            owner.voiceEvaluationPlayStatus.setEnabled(false);
        }
    }

    @Override
    public void onTick(long l) {
        if (owner.isFinishing()) {
            owner.cancelAnswerTimer();
        } else {
            owner.lastAnswerTime=l;
            // Whole seconds are zero-padded to two digits: 9500 ms gives 9, shown as "09", and
            // 12000 ms gives "12".
            String time = l / 1000 < 10 ? "0" + l / 1000 : l / 1000 + "";
            owner.voiceEvaluationPlayStatus.setText("答案播放中(" + time + "s)...");
        }
    }
}
