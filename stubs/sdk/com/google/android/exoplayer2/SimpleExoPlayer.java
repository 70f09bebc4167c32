// Stand-in for ExoPlayer 2.9 (not served by any registry here): a renderer that buffers, plays each
// playlist window as time passes and moves on or ends, notifying listeners on the main Looper.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {
    /** What getDuration answers while there is nothing to play (C.TIME_UNSET). */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;
    private static final long BUFFERING_MS = 100L;
    private static long standInWindowDurationMs = 30000L;

    private final Context context;
    /**
     * Stored but never used, so no tracks are selected, whereas ExoPlayer has the selector pick
     * the tracks its renderers play.
     */
    private final TrackSelector trackSelector;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable readyTask = new Runnable() {
        @Override
        public void run() {
            becomeReady();
        }
    };
    private final Runnable windowEndTask = new Runnable() {
        @Override
        public void run() {
            reachWindowEnd();
        }
    };

    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private int windowIndex;
    private long positionMs;
    private long playingSinceMs;
    private boolean released;

    SimpleExoPlayer(Context context, TrackSelector trackSelector) {
        this.context = context;
        this.trackSelector = trackSelector;
    }

    /** Length every playlist window plays for (this stand-in has no decoder to read it from the media). */
    public static void setStandInWindowDurationMs(long durationMs) {
        standInWindowDurationMs = durationMs;
    }

    @Override
    public void addListener(EventListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        if (released) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        this.mediaSource = mediaSource;
        windowIndex = 0;
        positionMs = 0L;
        Timeline timeline = getCurrentTimeline();
        // The timeline goes out at once, inside prepare; ExoPlayer reports the prepared timeline
        // later, once the media source has produced it.
        for (EventListener listener : listeners) {
            listener.onTimelineChanged(timeline, null, TIMELINE_CHANGE_REASON_PREPARED);
        }
        // onLoadingChanged and onTracksChanged are never called by this stub, unlike ExoPlayer,
        // which reports loading and the selected tracks while it prepares and plays.
        changeState(STATE_BUFFERING);
        handler.postDelayed(readyTask, BUFFERING_MS);
    }

    private void becomeReady() {
        if (getWindowCount() == 0) {
            changeState(STATE_ENDED);
            return;
        }
        changeState(STATE_READY);
        if (isAdvancing()) {
            startClock();
        }
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        if (isAdvancing()) {
            stopClock();
        }
        this.playWhenReady = playWhenReady;
        if (isAdvancing()) {
            startClock();
        }
        notifyStateChanged();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (released || this.repeatMode == repeatMode) {
            return;
        }
        this.repeatMode = repeatMode;
        for (EventListener listener : listeners) {
            listener.onRepeatModeChanged(repeatMode);
        }
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        if (released) {
            return;
        }
        int count = getWindowCount();
        if (windowIndex < 0 || (count > 0 && windowIndex >= count)) {
            throw new IllegalSeekPositionException(getCurrentTimeline(), windowIndex, positionMs);
        }
        boolean wasAdvancing = isAdvancing();
        if (wasAdvancing) {
            stopClock();
        }
        this.windowIndex = windowIndex;
        this.positionMs = Math.max(0L, Math.min(positionMs, standInWindowDurationMs));
        if (playbackState == STATE_IDLE) {
            return;
        }
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        if (playbackState == STATE_ENDED) {
            changeState(STATE_READY);
        }
        if (isAdvancing()) {
            startClock();
        }
        // onSeekProcessed is sent inside seekTo, right after the discontinuity; in ExoPlayer it
        // comes later, once the playback thread has handled the seek.
        for (EventListener listener : listeners) {
            listener.onSeekProcessed();
        }
    }

    @Override
    public void stop(boolean reset) {
        if (released) {
            return;
        }
        positionMs = getCurrentPosition();
        handler.removeCallbacksAndMessages(null);
        if (reset) {
            mediaSource = null;
            windowIndex = 0;
            positionMs = 0L;
            Timeline timeline = getCurrentTimeline();
            for (EventListener listener : listeners) {
                listener.onTimelineChanged(timeline, null, TIMELINE_CHANGE_REASON_RESET);
            }
        }
        changeState(STATE_IDLE);
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        mediaSource = null;
        playbackState = STATE_IDLE;
        released = true;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return new PlaylistTimeline(getWindowCount());
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getDuration() {
        return getWindowCount() == 0 ? TIME_UNSET : standInWindowDurationMs;
    }

    @Override
    public long getCurrentPosition() {
        if (isAdvancing()) {
            return Math.min(standInWindowDurationMs, positionMs + SystemClock.uptimeMillis() - playingSinceMs);
        }
        return positionMs;
    }

    private boolean isAdvancing() {
        return playWhenReady && playbackState == STATE_READY;
    }

    private void startClock() {
        playingSinceMs = SystemClock.uptimeMillis();
        handler.removeCallbacks(windowEndTask);
        handler.postDelayed(windowEndTask, Math.max(0L, standInWindowDurationMs - positionMs));
    }

    private void stopClock() {
        positionMs = getCurrentPosition();
        handler.removeCallbacks(windowEndTask);
    }

    /** The window played to its end: repeat it, go to the next one, wrap around, or end. */
    private void reachWindowEnd() {
        int count = getWindowCount();
        int next;
        if (repeatMode == REPEAT_MODE_ONE) {
            next = windowIndex;
        } else if (windowIndex + 1 < count) {
            next = windowIndex + 1;
        } else if (repeatMode == REPEAT_MODE_ALL && count > 0) {
            next = 0;
        } else {
            next = -1;
        }
        if (next < 0) {
            positionMs = standInWindowDurationMs;
            changeState(STATE_ENDED);
            return;
        }
        windowIndex = next;
        positionMs = 0L;
        startClock();
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_PERIOD_TRANSITION);
        }
    }

    private void changeState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        notifyStateChanged();
    }

    private void notifyStateChanged() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    private int getWindowCount() {
        // The count is read afresh from the source on each call, so a playlist edited after
        // prepare changes it without any onTimelineChanged, whereas ExoPlayer reports the edited
        // playlist's new timeline to its listeners.
        return countWindows(mediaSource);
    }

    private static int countWindows(MediaSource source) {
        if (source == null) {
            return 0;
        }
        if (source instanceof ConcatenatingMediaSource) {
            ConcatenatingMediaSource playlist = (ConcatenatingMediaSource) source;
            int count = 0;
            for (int i = 0; i < playlist.getSize(); i++) {
                count += countWindows(playlist.getMediaSource(i));
            }
            return count;
        }
        return 1;
    }

    private static final class PlaylistTimeline extends Timeline {
        private final int windowCount;

        PlaylistTimeline(int windowCount) {
            this.windowCount = windowCount;
        }

        @Override
        public int getWindowCount() {
            return windowCount;
        }
    }
}
