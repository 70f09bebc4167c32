/*
 * Counts down the stem audio playback. On each tick it updates the activity's status text,
 * progress bar and elapsed-time label and stores the remaining milliseconds in lastStemTime. On
 * finish it zeroes lastStemTime, prompts for an answer and fills the bar. If the activity is
 * finishing, the timer is cancelled through the activity, but the bar is still updated.
 */
package controller.home;

import android.os.CountDownTimer;
import android.widget.ProgressBar;

import model.Utils.Formatter;

/** 题干音播放倒计时 **/
class ReadingCountdownTimer extends CountDownTimer {

    final LessonReadingEvaluationActivity activity;

    ReadingCountdownTimer(LessonReadingEvaluationActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {

        if (activity.isFinishing()) {
            activity.cancelStemTimer();

        } else {
            activity.lastStemTime = 0;
            activity.voiceEvaluationPlayStatus.setText("点击回答");
        }

        //倒记时完成时进度条完成
        ProgressBar progressBar = activity.course_video_progressBar;
        // The last onTick can come before zero, so setting the bar to its max here makes it end
        // full.
        progressBar.setProgress(progressBar.getMax());
        //更新进度条时间
        activity.tv_progress_pro.setText(Formatter.formatTime(activity.course_video_progressBar.getMax()));
    }

    @Override
    public void onTick(long millisUntilFinished) {

        if (activity.isFinishing()) {
            activity.cancelStemTimer();

        } else {
            // The elapsed value shown below is the bar max minus the remaining time, with the max
            // taken as the countdown length in ms; a max of 20000 with 5000 left gives 15000.
            activity.lastStemTime = millisUntilFinished;
            String progressValue;
            // Seconds are truncated and padded to two digits; 7400 ms gives 07 and 12900 ms gives
            // 12.
            long value = millisUntilFinished / 1000;
            if (value < 10) {
                progressValue = "0" + value;
            } else {
                progressValue = value + "";
            }
            activity.voiceEvaluationPlayStatus.setText("题干音播放中(" + progressValue + "S)...");
        }

        //设置进度条
        activity.course_video_progressBar.setProgress((int) (activity.course_video_progressBar.getMax() - millisUntilFinished));
        //更新进度条时间
        activity.tv_progress_pro.setText(Formatter.formatTime((int) (activity.course_video_progressBar.getMax() - millisUntilFinished)));
    }

}
