/*
 * Player event listener for the audio lesson screen. On every state change it refreshes the play
 * icon, then acts on the reported state. Buffering shows the progress bar, idle and ready hide it,
 * and ready also starts the progress updates. At the end of playback it rewinds to the start and
 * schedules a refresh task 500 ms later. All other player callbacks are empty.
 */
package controller.home;

import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

class PlayerStateListener implements Player.EventListener {
    final LessonAudActivity activity;
    PlayerStateListener(LessonAudActivity activity) {
        this.activity = activity;
    }

    @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Runs before the switch, so the icon follows playWhenReady on every callback, including
        // ones that change only the play/pause flag.
        activity.updatePlayIcon(playWhenReady);
        Log.e(activity.TAG, playbackState + " =--->");
        // 1 idle, 2 buffering, 3 ready, 4 ended
        switch (playbackState) {
            case 1:
                activity.progress_bar.setVisibility(View.GONE);
                Log.i(activity.TAG, "ExoPlayer idle!");
                break;
            case 2:
                activity.progress_bar.setVisibility(View.VISIBLE);
                break;
            // Progress updates are restarted each time the player reaches the ready state, for
            // example again after any buffering.
            case 3:
                activity.startProgressUpdates();
                activity.progress_bar.setVisibility(View.GONE);
                break;
            case 4:
                // Rewinding to 0 makes the next play start from the beginning; the task is posted
                // on the progress bar, so it runs on that view's UI thread after 500 ms and
                // receives this listener.
                activity.player.seekTo(0l);
                activity.progress_bar.postDelayed(new DelayedRefreshTask(this), 500);
                break;
        }
    }

    /**
     * The remaining callbacks keep the listener's default (no-op) behaviour.
     */
    @Override public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) { }

    @Override public void onRepeatModeChanged(int repeatMode) { }

    @Override public void onSeekProcessed() { }

    @Override public void onLoadingChanged(boolean isLoading) { }

    @Override public void onShuffleModeEnabledChanged(boolean enabled) { }

    @Override public void onPositionDiscontinuity(int positionDiscontinuityReason) { }

    @Override public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) { }

    @Override public void onPlayerError(ExoPlaybackException error) { }

    @Override public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) { }
}
