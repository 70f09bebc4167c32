// Stand-in for the Aliyun VOD player SDK, old API (not served by any registry here): a renderer that
// reports loading, prepared, first frame, progress and completion as time passes on the main Looper.
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.alivc.player.AliyunErrorCode;

import java.util.Arrays;
import java.util.List;

public class AliyunVodPlayer implements IAliyunVodPlayer {
    private static final long PREPARE_DELAY_MS = 200L;
    private static final long FIRST_FRAME_DELAY_MS = 100L;
    /** Every source offers these definitions; the first is used when the asked one is unknown. */
    private static final List<String> QUALITIES = Arrays.asList("FD", "LD", "SD", "HD");
    private static long standInDurationMs = 30000L;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endTask = new Runnable() {
        @Override
        public void run() {
            reachEnd();
        }
    };

    private PlayerState state = PlayerState.Idle;
    private AliyunPlayAuth playAuth;
    private AliyunMediaInfo mediaInfo;
    private String currentQuality;
    private long durationMs;
    private long positionMs;
    private long playingSinceMs;
    private SurfaceHolder surfaceHolder;
    private int networkTimeoutMs;
    private int maxBufferDurationMs;
    private boolean muted;
    private VideoScalingMode scalingMode = VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT;

    private OnPreparedListener preparedListener;
    private OnFirstFrameStartListener firstFrameListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnLoadingListener loadingListener;
    private OnStoppedListener stoppedListener;
    private OnChangeQualityListener changeQualityListener;
    private OnUrlTimeExpiredListener urlTimeExpiredListener;

    public AliyunVodPlayer(Context context) {
        this.context = context;
    }

    /** Length every source plays for (this stand-in has no decoder to read it from the video). */
    public static void setStandInDurationMs(long durationMs) {
        standInDurationMs = durationMs;
    }

    /**
     * Unlike the SDK, which fetches play info and opens the stream, this only checks that vid and
     * play auth are non-empty, then after 200 ms sets the duration to standInDurationMs and offers
     * FD, LD, SD and HD.
     */
    public void prepareAsync(final AliyunPlayAuth auth) {
        if (state == PlayerState.Released) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        playAuth = auth;
        mediaInfo = null;
        durationMs = 0L;
        state = PlayerState.Idle;
        if (auth == null || TextUtils.isEmpty(auth.getVid()) || TextUtils.isEmpty(auth.getPlayAuth())) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    state = PlayerState.Error;
                    if (errorListener != null) {
                        errorListener.onError(AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE.getCode(), 0,
                                "no video id or play auth");
                    }
                }
            });
            return;
        }
        currentQuality = QUALITIES.contains(auth.getQuality()) ? auth.getQuality() : QUALITIES.get(0);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadingListener != null) {
                    loadingListener.onLoadStart();
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                durationMs = standInDurationMs;
                mediaInfo = new AliyunMediaInfo(QUALITIES);
                // A position set by seekTo before the prepare is kept as the start position.
                if (positionMs >= durationMs) {
                    positionMs = 0L;
                }
                state = PlayerState.Prepared;
                if (loadingListener != null) {
                    loadingListener.onLoadProgress(100);
                    loadingListener.onLoadEnd();
                }
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
            }
        }, PREPARE_DELAY_MS);
    }

    public void start() {
        if (state == PlayerState.Completed) {
            positionMs = 0L;
        } else if (state != PlayerState.Prepared && state != PlayerState.Paused) {
            return;
        }
        boolean firstStart = state == PlayerState.Prepared;
        play(PlayerState.Started, firstStart);
    }

    /** Plays again from the current position, or from the start once the end was reached. */
    public void replay() {
        if (mediaInfo == null || state == PlayerState.Released) {
            return;
        }
        if (positionMs >= durationMs) {
            positionMs = 0L;
        }
        play(PlayerState.Replay, true);
    }

    /**
     * Nothing is decoded or drawn: playback is only a timer that fires reachEnd after durationMs -
     * positionMs, so 30000 - 12000 gives 18000 ms, and getCurrentPosition is read from the clock.
     */
    private void play(PlayerState playingState, boolean showFirstFrame) {
        state = playingState;
        playingSinceMs = SystemClock.uptimeMillis();
        handler.removeCallbacks(endTask);
        handler.postDelayed(endTask, durationMs - positionMs);
        if (showFirstFrame) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isPlaying() && firstFrameListener != null) {
                        firstFrameListener.onFirstFrameStart();
                    }
                }
            }, FIRST_FRAME_DELAY_MS);
        }
    }

    private void reachEnd() {
        positionMs = durationMs;
        state = PlayerState.Completed;
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    public void pause() {
        if (isPlaying()) {
            positionMs = getCurrentPosition();
            state = PlayerState.Paused;
            handler.removeCallbacks(endTask);
        }
    }

    public void stop() {
        if (state == PlayerState.Released) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        state = PlayerState.Stopped;
        positionMs = 0L;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stoppedListener != null) {
                    stoppedListener.onStopped();
                }
            }
        });
    }

    public void reset() {
        if (state == PlayerState.Released) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        state = PlayerState.Idle;
        playAuth = null;
        mediaInfo = null;
        durationMs = 0L;
        positionMs = 0L;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        state = PlayerState.Released;
        playAuth = null;
        mediaInfo = null;
        surfaceHolder = null;
    }

    public void seekTo(int position) {
        long target = Math.max(0L, position);
        if (mediaInfo != null) {
            target = Math.min(target, durationMs);
        }
        positionMs = target;
        if (isPlaying()) {
            playingSinceMs = SystemClock.uptimeMillis();
            handler.removeCallbacks(endTask);
            handler.postDelayed(endTask, durationMs - positionMs);
        }
    }

    public boolean isPlaying() {
        return state == PlayerState.Started || state == PlayerState.Replay;
    }

    public long getCurrentPosition() {
        if (isPlaying()) {
            return Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - playingSinceMs);
        }
        return positionMs;
    }

    public long getDuration() {
        return durationMs;
    }

    /** The whole video counts as buffered once it is prepared. */
    public int getBufferingPosition() {
        return mediaInfo == null ? 0 : (int) durationMs;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public String getCurrentQuality() {
        return currentQuality;
    }

    public AliyunMediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /**
     * Only the recorded quality changes here; the SDK reloads the stream in the new definition.
     */
    public void changeQuality(final String quality) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaInfo != null && mediaInfo.getQualities().contains(quality)) {
                    currentQuality = quality;
                    if (changeQualityListener != null) {
                        changeQualityListener.onChangeQualitySuccess(quality);
                    }
                } else if (changeQualityListener != null) {
                    changeQualityListener.onChangeQualityFail(AliyunErrorCode.ALIVC_ERR_ILLEGALSTATUS.getCode(),
                            "quality " + quality + " is not available");
                }
            }
        });
    }

    /**
     * The holder is only stored and nothing is rendered to it, unlike the SDK, which draws the
     * video on this surface.
     */
    public void setDisplay(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    public void surfaceChanged() {
        // Nothing is drawn, so a new surface size needs no work.
    }

    public void setNetworkTimeout(int timeoutMs) {
        networkTimeoutMs = timeoutMs;
    }

    public void setMaxBufferDuration(int durationMs) {
        maxBufferDurationMs = durationMs;
    }

    /**
     * No audio plays here, so muting changes nothing; timeout, buffer length and scaling mode are
     * likewise only stored.
     */
    public void setMuteMode(boolean mute) {
        muted = mute;
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
        scalingMode = mode;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener) {
        firstFrameListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    /**
     * Here only an empty vid or play auth at prepareAsync reports an error; no network or decode
     * errors occur.
     */
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        loadingListener = listener;
    }

    public void setOnStoppedListner(OnStoppedListener listener) {
        stoppedListener = listener;
    }

    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
        changeQualityListener = listener;
    }

    /**
     * This listener is never called here, while the SDK calls it when the play URL expires.
     */
    public void setOnUrlTimeExpiredListener(OnUrlTimeExpiredListener listener) {
        urlTimeExpiredListener = listener;
    }
}
