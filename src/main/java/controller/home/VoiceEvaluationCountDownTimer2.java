package controller.home;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Recording countdown: the label shows the remaining time, and the recording is stopped when time
 * runs out.
 */
class VoiceEvaluationCountDownTimer2 extends CountDownTimer {
    final LessonVoiceEvaluationActivity activity;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    VoiceEvaluationCountDownTimer2(LessonVoiceEvaluationActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Counts ticks; the submit handler accepts a recording only after more than four.
        activity.recordFailCount++;
        String hms = "";

        long seconds = millisUntilFinished / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;

        // For example, 75000 ms shows "1:15" and 9000 ms shows "09". Seconds are always padded to
        // two digits.
        if (minutes > 0) {
            hms = minutes + ":" + (seconds < 10 ? "0" + seconds : seconds);
        } else {
            hms = seconds < 10 ? "0" + seconds : "" + seconds;
        }
        activity.voiceEvaluationPlayStatus.setText("点击提交录音(" + hms + "S)...");
    }

    @Override
    public void onFinish() {
        if (!activity.isFinishing()) {
            activity.voiceEvaluationHalf.stopAnimation();
            activity.voiceEvaluationHalf.setVisibility(View.GONE);
            // While leaving, the loading dialog is skipped but recording is still stopped.
            if (!activity.isLeaving) {
                activity.loadDialog.show();
            }
            activity.stopRecording();
        }
    }
}
