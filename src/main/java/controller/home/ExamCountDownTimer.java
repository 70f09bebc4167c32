/*
 * Counts down for ExamActivity's time text. The caller supplies the total, the tick interval and
 * the formatter. onTick formats the remaining milliseconds, and onFinish submits the exam.
 */
package controller.home;

import android.os.CountDownTimer;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the exam time left as HH:mm:ss and submits the answers by itself when the time is up.
 */
class ExamCountDownTimer extends CountDownTimer {
    final ExamActivity activity;
    final SimpleDateFormat timeFormat;

    ExamCountDownTimer(ExamActivity activity, long millisInFuture, long countDownInterval, SimpleDateFormat timeFormat) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.timeFormat = timeFormat;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining milliseconds are formatted as an instant after the epoch, so 90,000 ms
        // reads 00:01:30 when the formatter uses UTC.
        activity.tvTime.setText(timeFormat.format(new Date(millisUntilFinished)));
    }

    @Override
    public void onFinish() {
        // Zero is written here because the last onTick of a CountDownTimer comes before the final
        // interval ends and need not show zero.
        activity.tvTime.setText(timeFormat.format(new Date(0L)));
        // Time is up: the answers go in as an automatic commit.
        activity.submitExam(true);
    }
}
