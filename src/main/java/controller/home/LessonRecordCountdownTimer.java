/*
 * Countdown in the audio list's record tip. Each tick writes the whole seconds left with an "s"
 * suffix, and the tip is hidden when the countdown ends; unlike the resume countdown, it does not
 * touch the player.
 */
package controller.home;

import android.os.CountDownTimer;
import android.view.View;

class LessonRecordCountdownTimer extends CountDownTimer {

    final LessonAudioListActivity activity;

    LessonRecordCountdownTimer(LessonAudioListActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.recordTipLayout.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // If the activity is finishing, reStartTimer is cancelled instead of the label being
        // updated.
        if (this.activity.isFinishing()) {
            this.activity.reStartTimer.cancel();
        } else {
            int mills = (int) (millisUntilFinished / 1000L);
            if (mills > 0) {
                String text = String.valueOf(mills) + "s";
                this.activity.recordRoomTime.setText(text);
            }
        }

    }
}
