/*
 * Drives the recording countdown of the reading evaluation. Each tick advances the activity's
 * recordRetryCount and shows the remaining time on the status label, plus the elapsed time and
 * progress. On finish the recording is stopped, with a loading dialog unless the user is leaving.
 */
package controller.home;

import android.os.CountDownTimer;
import android.view.View;

import model.Utils.Formatter;

class ReadingEvaluationCountdownTimer extends CountDownTimer {

    final LessonReadingEvaluationActivity activity;

    ReadingEvaluationCountdownTimer(LessonReadingEvaluationActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (!this.activity.isFinishing()) {
            this.activity.voiceEvaluationPlayIcon.setVisibility(View.GONE);
            if (!this.activity.isLeaving) {
                this.activity.loadingDialog.show();
            }

            this.activity.stopRecording();
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // recordRetryCount rises once per tick, so it counts elapsed ticks; it feeds both the
        // elapsed label (count × 1000 ms) and the progress bar.
        ++this.activity.recordRetryCount;
        long seconds = millisUntilFinished / 1000L;
        long minutes = seconds / 60L;
        seconds %= 60L;
        String strMinute;
        // Remaining time is shown as m:ss above a minute and as zero-padded seconds below it. For
        // example, 75000 ms gives 1:15 and 8000 ms gives 08.
        if (minutes > 0L) {
            String strSecond;
            if (seconds < 10L) {
                strSecond = "0" + seconds;
            } else {
                strSecond = String.valueOf(seconds);
            }

            strMinute = minutes + ":" + strSecond;
        } else if (seconds < 10L) {
            strMinute = "0" + seconds;
        } else {
            strMinute = "" + seconds;
        }

        this.activity.voiceEvaluationPlayStatus.setText("点击提交录音(" + strMinute + "S)...");
        this.activity.tv_progress_pro.setText(Formatter.formatTime(this.activity.recordRetryCount * 1000));
        this.activity.course_video_progressBar.setProgress(this.activity.recordRetryCount);
    }
}
