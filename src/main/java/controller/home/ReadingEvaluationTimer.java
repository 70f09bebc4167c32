/*
 * Countdown for LessonReadingEvaluationActivity. While it runs, it shows timerGroup with the
 * remaining whole seconds and marks isEvaluationTimerActive. When it ends, it clears that flag,
 * sets STATE_READY, shows the current question and hides timerGroup. Each callback first checks
 * isFinishing and, if the activity is finishing, cancels evaluationTimer instead of touching the
 * views.
 */
package controller.home;

import android.os.CountDownTimer;
import android.view.View;

class ReadingEvaluationTimer extends CountDownTimer {
    final LessonReadingEvaluationActivity activity;
    ReadingEvaluationTimer(LessonReadingEvaluationActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
    @Override
    public void onFinish() {
        if (activity.isFinishing()) {
            activity.evaluationTimer.cancel();
            return;
        }
        activity.isEvaluationTimerActive = false;
        activity.setPlayState(LessonReadingEvaluationActivity.STATE_READY);
        activity.showCurrentQuestion();
        activity.timerGroup.setVisibility(View.GONE);
    }
    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isFinishing()) {
            activity.evaluationTimer.cancel();
            return;
        }
        activity.isEvaluationTimerActive = true;
        activity.timerGroup.setVisibility(View.VISIBLE);
        // Seconds are truncated, so 2500 ms left shows "2". Below 1000 ms the text keeps its last
        // value.
        if (millisUntilFinished >= 1000) {
            String second = (millisUntilFinished / 1000) + "";
            activity.timer.setText(second);
        }
    }
}
