package controller.home;

import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.A;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.L;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.i;
import com.google.android.exoplayer2.x;
import com.google.android.exoplayer2.z;

class PlayerStateListener implements z.c_2 {
    final LessonAudActivity activity;
    PlayerStateListener(LessonAudActivity activity) {
        this.activity = activity;
    }

    /**
     * Play state is pushed to the UI on every change, before the switch, so it also happens for
     * states the switch does not handle.
     */
    @Override public void a(boolean playWhenReady, int playbackState) {
        activity.updatePlayState(playWhenReady);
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
            case 3:
                // Progress updates start once the player is ready. The spinner hides in the same
                // step.
                activity.startProgressUpdates();
                activity.progress_bar.setVisibility(View.GONE);
                break;
            case 4:
                // At the end, playback rewinds to the start. A DelayedRefreshTask is then posted
                // on progress_bar after 500 ms.
                activity.player.seekTo(0l);
                activity.progress_bar.postDelayed(new DelayedRefreshTask(this), 500);
                break;
        }
    }

    /**
     * The remaining callbacks forward to A unchanged, passing this listener and the arguments.
     */
    @Override public void a(TrackGroupArray trackGroups, i trackSelections) { A.a(this, trackGroups, trackSelections); }

    @Override public void onRepeatModeChanged(int repeatMode) { A.b(this, repeatMode); }

    @Override public void a() { A.a(this); }

    @Override public void a(boolean isLoading) { A.a(this, isLoading); }

    @Override public void b(boolean enabled) { A.b(this, enabled); }

    @Override public void a(int positionDiscontinuityReason) { A.a(this, positionDiscontinuityReason); }

    @Override public void a(L timeline, @Nullable Object manifest, int reason) { A.a(this, timeline, manifest, reason); }

    @Override public void a(ExoPlaybackException error) { A.a(this, error); }

    @Override public void a(x playbackParameters) { A.a(this, playbackParameters); }
}
