// Stand-in for ExoPlayer 2.9 (not served by any registry here): keeps a media session's playback
// state and queue in step with a player and hands the session's transport commands to the player.
package com.google.android.exoplayer2.ext.mediasession;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

public final class MediaSessionConnector {

    /** Prepares media a session asks for (the app passes none). */
    public interface PlaybackPreparer {
    }

    public interface QueueNavigator {
        void onTimelineChanged(Player player);

        void onCurrentWindowIndexChanged(Player player);

        long getActiveQueueItemId(@Nullable Player player);

        void onSkipToPrevious(Player player);

        void onSkipToQueueItem(Player player, long id);

        void onSkipToNext(Player player);
    }

    private static final long BASE_ACTIONS = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_SEEK_TO;
    private static final long QUEUE_ACTIONS = PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM;

    public final MediaSessionCompat mediaSession;
    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
            if (queueNavigator != null) {
                queueNavigator.onTimelineChanged(player);
            }
            publishState();
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            publishState();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            if (queueNavigator != null) {
                queueNavigator.onCurrentWindowIndexChanged(player);
            }
            publishState();
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            mediaSession.setRepeatMode(repeatMode == Player.REPEAT_MODE_ONE ? PlaybackStateCompat.REPEAT_MODE_ONE
                    : repeatMode == Player.REPEAT_MODE_ALL ? PlaybackStateCompat.REPEAT_MODE_ALL
                    : PlaybackStateCompat.REPEAT_MODE_NONE);
            publishState();
        }
    };

    private Player player;
    /**
     * Stored but never called, so the session's prepare and play-from requests do nothing here;
     * ExoPlayer's connector passes them on to the preparer.
     */
    private PlaybackPreparer playbackPreparer;
    private QueueNavigator queueNavigator;

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
        mediaSession.setCallback(new SessionCallback(), new Handler(Looper.getMainLooper()));
    }

    public void setQueueNavigator(@Nullable QueueNavigator queueNavigator) {
        this.queueNavigator = queueNavigator;
        if (player != null && queueNavigator != null) {
            queueNavigator.onTimelineChanged(player);
            publishState();
        }
    }

    public void setPlayer(@Nullable Player player, @Nullable PlaybackPreparer playbackPreparer) {
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        this.playbackPreparer = playbackPreparer;
        if (player != null) {
            player.addListener(playerListener);
            if (queueNavigator != null) {
                queueNavigator.onTimelineChanged(player);
            }
        }
        publishState();
    }

    private void publishState() {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        if (player == null) {
            builder.setState(PlaybackStateCompat.STATE_NONE, 0L, 0f);
            mediaSession.setPlaybackState(builder.build());
            return;
        }
        int state;
        // No player error ever leads to STATE_ERROR here, since onPlayerError is not handled;
        // ExoPlayer's connector publishes an error state after a playback failure.
        switch (player.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                state = PlaybackStateCompat.STATE_BUFFERING;
                break;
            case Player.STATE_READY:
                state = player.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
                break;
            case Player.STATE_ENDED:
                state = PlaybackStateCompat.STATE_STOPPED;
                break;
            default:
                state = PlaybackStateCompat.STATE_NONE;
                break;
        }
        // Speed is fixed at 1 while playing, whereas ExoPlayer's connector takes the speed from
        // the player's playback parameters.
        builder.setActions(queueNavigator == null ? BASE_ACTIONS : BASE_ACTIONS | QUEUE_ACTIONS)
                .setState(state, player.getCurrentPosition(), state == PlaybackStateCompat.STATE_PLAYING ? 1f : 0f);
        if (queueNavigator != null) {
            builder.setActiveQueueItemId(queueNavigator.getActiveQueueItemId(player));
        }
        mediaSession.setPlaybackState(builder.build());
    }

    private final class SessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            if (player != null) {
                if (player.getPlaybackState() == Player.STATE_ENDED) {
                    player.seekTo(player.getCurrentWindowIndex(), 0L);
                }
                player.setPlayWhenReady(true);
            }
        }

        @Override
        public void onPause() {
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }

        @Override
        public void onStop() {
            if (player != null) {
                player.stop(false);
            }
        }

        @Override
        public void onSeekTo(long position) {
            if (player != null) {
                player.seekTo(position);
            }
        }

        @Override
        public void onSkipToNext() {
            if (player != null && queueNavigator != null) {
                queueNavigator.onSkipToNext(player);
            }
        }

        @Override
        public void onSkipToPrevious() {
            if (player != null && queueNavigator != null) {
                queueNavigator.onSkipToPrevious(player);
            }
        }

        @Override
        public void onSkipToQueueItem(long id) {
            if (player != null && queueNavigator != null) {
                queueNavigator.onSkipToQueueItem(player, id);
            }
        }
    }
}
