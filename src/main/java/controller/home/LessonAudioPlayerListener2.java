/*
 * Routes ExoPlayer events to LessonAudioListActivity. Every state change first passes
 * playWhenReady to the activity, then the buffering spinner is toggled by playback state. A move
 * to the next item shifts the saved-progress bookkeeping from the old audio key to the new one.
 * The listener reads and writes the activity's currentIndex, currentAudioKey and player directly.
 */
package controller.home;

import android.view.View;
import android.util.Log;

import com.google.android.exoplayer2.Player;

import app.constants.MediaUtils;

import model.Bean.User;
import model.Utils.LogUtil;
import model.Utils.SPUtil;

/**
 * Player event listener for the audio list. State changes and position jumps
 * update the activity's spinner, current index and saved position.
 */
class LessonAudioPlayerListener2 extends Player.DefaultEventListener {

    final LessonAudioListActivity activity;

    LessonAudioPlayerListener2(LessonAudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        LogUtil.log_I("dev", "playbackState:" + playbackState);
        activity.applyPlaybackState(playWhenReady);
        // The cases are ExoPlayer's idle (1), buffering (2), ready (3) and ended (4) states; only
        // buffering shows the spinner.
        switch (playbackState) {
            case 1:
                this.activity.progressBar.setVisibility(View.GONE);
                break;
            case 2:
                this.activity.progressBar.setVisibility(View.VISIBLE);
                break;
            case 3:
                // On ready, the activity recomputes its current index before that index is logged.
                this.activity.refreshCurrentIndex();
                Log.i("Player-Ready", "read" + this.activity.currentIndex);
                this.activity.progressBar.setVisibility(View.GONE);
                break;
            case 4:
                this.activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        this.activity.currentIndex = this.activity.player.getCurrentWindowIndex();
        Log.i("-----------------Player", reason + "?" + this.activity.currentIndex + "?" + this.activity.isPlaying + "?");
        // The previous item has played to its end: restore the saved progress of the current one
        if (reason == 0) {
            // The finished item's saved progress is removed before currentAudioKey is switched,
            // because after the switch the key names the new item.
            SPUtil.remove(this.activity.currentAudioKey);
            Log.i("com", "--------end" + this.activity.currentIndex);
            this.activity.setPlaybackState(this.activity.currentIndex, true);
            // The key is replaced only when the index lies inside the media list; otherwise the
            // old key stays and its progress is the one looked up below.
            if (MediaUtils.mediaItems.size() > 0 && this.activity.currentIndex < MediaUtils.mediaItems.size()) {
                this.activity.currentAudioKey = MediaUtils.mediaItems.get(this.activity.currentIndex).file.getPath();
            }

            long saveProgress = User.getAudioProgress(this.activity.currentAudioKey);
            if (saveProgress > 0L) {
                this.activity.player.seekTo(this.activity.currentIndex, saveProgress);
                Log.i("com", "----------seek" + this.activity.currentIndex + "?" + saveProgress);
            }
        }

    }
}
