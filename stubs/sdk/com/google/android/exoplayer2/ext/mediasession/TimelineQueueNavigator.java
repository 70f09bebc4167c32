// Stand-in for ExoPlayer 2.9 (not served by any registry here): publishes the player's playlist as
// the media session queue and moves through it on skip commands.
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

public abstract class TimelineQueueNavigator implements MediaSessionConnector.QueueNavigator {
    private final MediaSessionCompat mediaSession;
    private long activeQueueItemId = MediaSessionCompat.QueueItem.UNKNOWN_ID;

    public TimelineQueueNavigator(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    public abstract MediaDescriptionCompat getMediaDescription(Player player, int windowIndex);

    @Override
    public void onTimelineChanged(Player player) {
        int windowCount = player.getCurrentTimeline().getWindowCount();
        List<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        // Every window goes into the queue here, while the library's navigator by default
        // publishes at most ten windows around the current one.
        for (int i = 0; i < windowCount; i++) {
            queue.add(new MediaSessionCompat.QueueItem(getMediaDescription(player, i), i));
        }
        mediaSession.setQueue(queue);
        activeQueueItemId = windowCount == 0 ? MediaSessionCompat.QueueItem.UNKNOWN_ID : player.getCurrentWindowIndex();
    }

    @Override
    public void onCurrentWindowIndexChanged(Player player) {
        activeQueueItemId = player.getCurrentWindowIndex();
    }

    @Override
    public long getActiveQueueItemId(@Nullable Player player) {
        return activeQueueItemId;
    }

    @Override
    public void onSkipToPrevious(Player player) {
        // This skip ignores the playback position and the shuffle order, while the library
        // restarts the current window once a few seconds have played.
        int index = player.getCurrentWindowIndex();
        int count = player.getCurrentTimeline().getWindowCount();
        if (index > 0) {
            player.seekTo(index - 1, 0L);
        } else if (player.getRepeatMode() == Player.REPEAT_MODE_ALL && count > 0) {
            player.seekTo(count - 1, 0L);
        } else {
            player.seekTo(index, 0L);
        }
    }

    @Override
    public void onSkipToQueueItem(Player player, long id) {
        int count = player.getCurrentTimeline().getWindowCount();
        if (id >= 0 && id < count) {
            player.seekTo((int) id, 0L);
        }
    }

    @Override
    public void onSkipToNext(Player player) {
        int index = player.getCurrentWindowIndex();
        int count = player.getCurrentTimeline().getWindowCount();
        if (index + 1 < count) {
            player.seekTo(index + 1, 0L);
        } else if (player.getRepeatMode() == Player.REPEAT_MODE_ALL && count > 0) {
            player.seekTo(0, 0L);
        }
    }
}
