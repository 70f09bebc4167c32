/*
 * Counts down before a reading evaluation answer and shows the whole seconds left, then switches
 * the activity to its recording state, starts recording and hides the timer. Both callbacks cancel
 * the activity's questionTimer instead when the activity is finishing.
 */
package controller.home;

import android.os.CountDownTimer;
import android.view.View;

class EvaluationCountDownTimer extends CountDownTimer {
    final LessonReadingEvaluationNewActivity activity;

    /**
     * @param millisInFuture    倒计时的时间 倒计时结束回掉onFinish方法
     * @param countDownInterval 固定时间执行一次onTick()
     */
    EvaluationCountDownTimer(LessonReadingEvaluationNewActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (activity.isFinishing()) {
            activity.questionTimer.cancel();
        } else {
            // The countdown is over: the screen turns to the recording state and recording starts.
            activity.setPlayState(LessonReadingEvaluationNewActivity.STATE_RECORDING);
            activity.startRecording();
            activity.timerGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTick(long l) {
        if (activity.isFinishing()) {
            activity.questionTimer.cancel();
        } else {
            activity.timerGroup.setVisibility(View.VISIBLE);
            // Ticks under one second do not update the text, so the last shown number stays; for
            // example, 3400 ms shows "3" and 800 ms changes nothing.
            if (l >= 1000) {
                String time = String.valueOf(l / 1000);
                activity.timer.setText(time);
            }
        }
    }
}
