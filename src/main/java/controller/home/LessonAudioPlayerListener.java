/*
 * Maps ExoPlayer playback states onto the audio lesson screen. Every change first refreshes the
 * play icon. Then idle and ready hide the loading spinner and buffering shows it; ready also
 * restores the saved position text, and ended rewinds the track.
 */
package controller.home;

import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.Player;

import model.Bean.User;

/**
 * Player event listener for the audio lesson; the other callbacks keep the defaults, while playback
 * state changes drive the spinner and the position text.
 */
class LessonAudioPlayerListener extends Player.DefaultEventListener {
    final LessonAudioActivity audioActivity;

    LessonAudioPlayerListener(final LessonAudioActivity audioActivity) {
        this.audioActivity = audioActivity;
    }

    @Override
    public void onPlayerStateChanged(boolean isLoading, int playbackState) {
        this.audioActivity.updatePlayIcon(isLoading);
        Log.i(this.audioActivity.TAG, playbackState + " =--->");
        // The case values match ExoPlayer's STATE_IDLE 1, STATE_BUFFERING 2, STATE_READY 3 and
        // STATE_ENDED 4.
        switch (playbackState) {
            case 1:
                this.audioActivity.progress_bar.setVisibility(View.GONE);
                Log.i(this.audioActivity.TAG, "ExoPlayer idle!");
                return;
            case 2:
                this.audioActivity.progress_bar.setVisibility(View.VISIBLE);
                return;
            case 3:
                this.audioActivity.updateProgress();
                this.audioActivity.progress_bar.setVisibility(View.GONE);
                long currentPosition = User.getAudioProgress(this.audioActivity.localAudioPath);
                // A stored progress below 6 leaves the position text as it is; for example 120 is
                // formatted and shown, but 5 is not.
                if (currentPosition < 6L) {
                    return;
                } else {
                    this.audioActivity.currentPosition.setText(this.audioActivity.formatTime((int) currentPosition));
                    return;
                }
            case 4:
                // After playback ends the player is rewound to the start, and a refresh task is
                // posted on the spinner's view to run 500 ms later.
                this.audioActivity.player.seekTo(0L);
                this.audioActivity.progress_bar.postDelayed(new PendingRefreshTask(this), 500L);
                return;
            default:
                return;
        }
    }
}
