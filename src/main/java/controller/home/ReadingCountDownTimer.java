/*
 * Countdown used by the reading evaluation screen while video and recording run. Each tick counts
 * itself in recordAttempts and redraws the video progress text and bar from the player position.
 * In evaluation mode 1 a tick also stops the engine's recording when it is running. When the
 * countdown ends and the activity is still open, it restores the play button, calls
 * startEvaluation and resets a playing video. It then shows the stored evaluation result or falls
 * back to a "-1" score dialog.
 */
package controller.home;

import android.os.CountDownTimer;
import android.view.View;

import model.Utils.Formatter;
import model.Utils.LogUtil;

class ReadingCountDownTimer extends CountDownTimer {
    final LessonReadingEvaluationNewActivity activity;
    final int evaluationMode;
    ReadingCountDownTimer(LessonReadingEvaluationNewActivity activity, long millisInFuture, long countDownInterval, final int evaluationMode) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.evaluationMode = evaluationMode;
    }

    @Override public void onTick(long millisUntilFinished) {
        //（不是按照步长--1秒进行呈现）剩下多少秒 = millisUntilFinished / 1000
        activity.recordAttempts++;
        long sec = millisUntilFinished / 1000;
        long min = sec / 60;
        long second = sec % 60;
        String minute;
        String seconds;
        if (min > 0) {
            minute = min + ":";
            if (second < 10) seconds = "0" + second;
            else seconds = second + "";
        } else {
            minute = "";
            if (second < 10) seconds = "0" + second;
            else seconds = second + "";
        }
        LogUtil.log_I("ReadingLog-->", "process:" + activity.videoPlayer.getCurrentPosition());
        //*******************视频进度刷新********************//
        activity.tv_progress_pro.setText(Formatter.formatTime((int) activity.videoPlayer.getCurrentPosition() + 1000));
        activity.course_video_progressBar.setProgress((int) activity.videoPlayer.getCurrentPosition() / 1000 + 1);
        // In mode 1 the recording is stopped on the first tick that finds the engine running;
        // other modes let it run until the countdown ends.
        if (!activity.isFinishing()&&evaluationMode == 1) {
            if (activity.engine != null) {
                if(activity.engine.isRunning())activity.coreService.recordStop(activity.engine);
            }
        }
    }

    @Override public void onFinish() {
        if (!activity.isFinishing()) {
            activity.voiceEvaluationPlayIcon.setVisibility(View.GONE);
            activity.btn_reading_play.setVisibility(View.VISIBLE);
            activity.startEvaluation();
            // The reset happens only while the video is playing, so a paused or already stopped
            // player keeps its state.
            if (activity.videoPlayer != null && activity.videoPlayer.isPlaying()) activity.videoPlayer.reset();
            if (activity.evaluationResult != null ) {
                // evaluationResult is set by the record listener when a result arrives; the result
                // is handed to onResultReceived on the UI thread.
                activity.runOnUiThread(() ->
                    activity.onResultReceived(activity.evaluationResult));
            }
            else {
                // Reached when no result was stored before the countdown ended, so the dialog gets
                // the placeholder score "-1" and 0.0.
                activity.showResultDialog("-1", 0.0);
            }
        }
    }
}
