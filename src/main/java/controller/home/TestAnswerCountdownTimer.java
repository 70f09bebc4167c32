/*
 * Countdown between test questions. While it runs, it marks the activity paused, shows the timer
 * group and records the remaining time. When it ends, it resets the pause state, hides the timer
 * and answer marks, and plays a question. Each finish appends a note to the shared builder and
 * sends the builder's text to the cloud log.
 */
package controller.home;

import android.os.CountDownTimer;
import android.view.View;

import model.Utils.LogUtil;

class TestAnswerCountdownTimer extends CountDownTimer {

    final LessonTestAnswerActivity activity;
    final StringBuilder builder;

    TestAnswerCountdownTimer(LessonTestAnswerActivity activity, long millisInFuture, long countDownInterval, StringBuilder builder) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void onFinish() {
        if (this.activity.isFinishing()) {
            this.activity.answerTimer.cancel();
            this.builder.append("onFinish:").append("cancel");
        } else {
            this.builder.append("onFinish:").append("testQuestion");
            this.activity.isPaused = false;
            // timerElapsed holds the remaining milliseconds on each tick and is reset to 0 here.
            this.activity.timerElapsed = 0L;
            this.activity.timer_group.setVisibility(View.GONE);
            this.activity.hideAnswerMarks();
            this.activity.playQuestion();
        }

        this.activity.logToCloud(this.builder.toString());
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!this.activity.isFinishing()) {
            this.activity.isPaused = true;
            if (this.activity.isFinishing()) {
                this.activity.answerTimer.cancel();
            } else {
                LogUtil.log_I("dev", "createTimer-IntervalTime:" + millisUntilFinished);
                this.activity.timerElapsed = millisUntilFinished;
                this.activity.timer_group.setVisibility(View.VISIBLE);
                // Ticks under a second still update the state and visibility but keep the previous
                // label.
                if (millisUntilFinished < 1000L) {
                    return;
                }

                String intervalTime = String.valueOf(millisUntilFinished / 1000L);
                this.activity.timer.setText(intervalTime);
            }
        }

    }
}
