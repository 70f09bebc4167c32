/*
 * Countdown shown in the record tip before the audio list resumes. Each tick writes the whole
 * seconds left with an "s" suffix; on finish the tip is hidden, the player seeks to the stored
 * track and position, and playback starts.
 */
package controller.home;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import model.Utils.LogUtil;

class LessonAudioCountdownTimer extends CountDownTimer {

    final LessonAudioListActivity activity;
    final long seekPosition;
    final int trackIndex;

    LessonAudioCountdownTimer(LessonAudioListActivity activity, long millisInFuture, long countDownInterval, long seekPosition, int trackIndex) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.seekPosition = seekPosition;
        this.trackIndex = trackIndex;
    }

    @Override
    public void onFinish() {
        this.activity.recordTipLayout.setVisibility(View.GONE);
        // A zero or negative position seeks to the start of the track rather than to a negative
        // offset.
        if (this.seekPosition > 0L) {
            this.activity.player.seekTo(this.trackIndex, this.seekPosition);
        } else {
            this.activity.player.seekTo(this.trackIndex, 0L);
        }

        Log.i("Player-Check", "CountDown -onFinish");
        this.activity.setPlayback(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.activity.isFinishing()) {
            this.activity.resumTimer.cancel();
        } else {
            // Integer division drops the fraction, so 1999 ms shows "1s" and anything under one
            // second gives 0 and is skipped.
            int mills = (int) (millisUntilFinished / 1000L);
            if (mills > 0) {
                LogUtil.log_I("dev", "mills:" + mills);
                String text = String.valueOf(mills) + "s";
                this.activity.recordRoomTime.setText(text);
            }
        }

    }
}
