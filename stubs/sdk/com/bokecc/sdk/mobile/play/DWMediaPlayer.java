// Stand-in for the CC video VOD SDK (not served by any registry here): a renderer that reports
// prepared, buffering, progress, seek and completion as time passes on the main Looper.
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.bokecc.sdk.mobile.exception.HuodeException;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DWMediaPlayer extends MediaPlayer {
    public static final Integer NORMAL_DEFINITION = 10;
    public static final Integer HIGH_DEFINITION = 20;
    /** Error code reported when prepareAsync is called without a video. */
    private static final int ERROR_NO_VIDEO = 101;
    private static final long PREPARE_DELAY_MS = 200L;
    private static long standInDurationMs = 30000L;

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, COMPLETED, RELEASED }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endTask = new Runnable() {
        @Override
        public void run() {
            reachEnd();
        }
    };

    private State state = State.IDLE;
    private String videoId;
    private String userId;
    private String apiKey;
    private String verificationCode;
    private Context context;
    private int drmServerPort;
    private Surface surface;
    private int definition = NORMAL_DEFINITION;
    private final Map<String, Integer> definitions = new LinkedHashMap<>();
    private int durationMs;
    private int positionMs;
    private long playingSinceMs;
    private boolean firstFrameShown;

    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnBufferingUpdateListener bufferingUpdateListener;
    /**
     * Kept but never called by this stub, so failures arrive only through the
     * OnDreamWinErrorListener, whereas a real player reports its playback errors through this
     * listener.
     */
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnDreamWinErrorListener dreamWinErrorListener;

    public DWMediaPlayer() {
        super();
    }

    /** Length every video plays for (this stand-in has no decoder to read it from the video). */
    public static void setStandInDurationMs(long durationMs) {
        standInDurationMs = durationMs;
    }

    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verificationCode, Context context) {
        handler.removeCallbacksAndMessages(null);
        this.videoId = videoId;
        this.userId = userId;
        this.apiKey = apiKey;
        this.verificationCode = verificationCode;
        this.context = context;
        state = State.INITIALIZED;
        positionMs = 0;
        durationMs = 0;
        definitions.clear();
    }

    public void setDRMServerPort(int port) {
        drmServerPort = port;
    }

    public void setDefaultDefinition(Integer definition) {
        if (definition != null) {
            this.definition = definition;
        }
    }

    /** Switches to another definition: the video is prepared again and onPrepared is called. */
    public void setDefinition(Context context, int definition) throws IOException {
        if (TextUtils.isEmpty(videoId)) {
            throw new IOException("no video to switch the definition of");
        }
        this.context = context;
        this.definition = definition;
        handler.removeCallbacksAndMessages(null);
        state = State.INITIALIZED;
        prepareAsync();
    }

    public Map<String, Integer> getDefinitions() {
        return Collections.unmodifiableMap(definitions);
    }

    public void clearMediaData() {
        // Nothing of the video is cached on disk by this stand-in, so there is nothing to delete.
    }

    public void setOnDreamWinErrorListener(OnDreamWinErrorListener listener) {
        dreamWinErrorListener = listener;
    }

    @Override
    public void setSurface(Surface surface) {
        // The surface is only stored and never handed to the platform player, so nothing is ever
        // drawn on it, whereas the SDK's player renders the video onto it.
        this.surface = surface;
    }

    @Override
    public void prepareAsync() {
        if (state == State.IDLE || TextUtils.isEmpty(videoId)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (dreamWinErrorListener != null) {
                        dreamWinErrorListener.onPlayError(new HuodeException(ERROR_NO_VIDEO, "no video id set"));
                    }
                }
            });
            return;
        }
        if (state != State.INITIALIZED && state != State.STOPPED) {
            return;
        }
        state = State.PREPARING;
        firstFrameShown = false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The same two definitions are offered whatever the video, whereas in the SDK the
                // list depends on what the video offers.
                definitions.clear();
                definitions.put("normal", NORMAL_DEFINITION);
                definitions.put("high", HIGH_DEFINITION);
                if (!definitions.containsValue(definition)) {
                    definition = NORMAL_DEFINITION;
                }
                durationMs = (int) standInDurationMs;
                if (positionMs >= durationMs) {
                    positionMs = 0;
                }
                state = State.PREPARED;
                if (preparedListener != null) {
                    preparedListener.onPrepared(DWMediaPlayer.this);
                }
                if (bufferingUpdateListener != null) {
                    // Buffering is reported only once, at 100 percent, right after onPrepared; a
                    // streaming player reports its buffered percentage again and again as data
                    // arrives.
                    bufferingUpdateListener.onBufferingUpdate(DWMediaPlayer.this, 100);
                }
            }
        }, PREPARE_DELAY_MS);
    }

    @Override
    public void start() {
        if (state == State.COMPLETED) {
            positionMs = 0;
        } else if (state != State.PREPARED && state != State.PAUSED) {
            return;
        }
        state = State.STARTED;
        playingSinceMs = SystemClock.uptimeMillis();
        handler.removeCallbacks(endTask);
        handler.postDelayed(endTask, durationMs - positionMs);
        if (!firstFrameShown) {
            firstFrameShown = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (infoListener != null) {
                        infoListener.onInfo(DWMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    private void reachEnd() {
        positionMs = durationMs;
        state = State.COMPLETED;
        if (completionListener != null) {
            completionListener.onCompletion(this);
        }
    }

    @Override
    public void pause() {
        if (state == State.STARTED) {
            positionMs = getCurrentPosition();
            state = State.PAUSED;
            handler.removeCallbacks(endTask);
        }
    }

    @Override
    public void stop() {
        if (state == State.PREPARED || state == State.STARTED || state == State.PAUSED
                || state == State.COMPLETED || state == State.PREPARING) {
            handler.removeCallbacksAndMessages(null);
            state = State.STOPPED;
            positionMs = 0;
        }
    }

    /** Drops the playback but keeps the video set by setVideoPlayInfo, so setDefinition can prepare it again. */
    @Override
    public void reset() {
        if (state == State.RELEASED) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        state = TextUtils.isEmpty(videoId) ? State.IDLE : State.INITIALIZED;
        positionMs = 0;
        durationMs = 0;
        surface = null;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        state = State.RELEASED;
        surface = null;
        super.release();
    }

    @Override
    public void seekTo(int msec) {
        if (state != State.PREPARED && state != State.STARTED && state != State.PAUSED && state != State.COMPLETED) {
            return;
        }
        positionMs = Math.max(0, Math.min(msec, durationMs));
        if (state == State.STARTED) {
            playingSinceMs = SystemClock.uptimeMillis();
            handler.removeCallbacks(endTask);
            handler.postDelayed(endTask, durationMs - positionMs);
        } else if (state == State.COMPLETED && positionMs < durationMs) {
            state = State.PAUSED;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekComplete(DWMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return state == State.STARTED;
    }

    @Override
    public int getCurrentPosition() {
        if (state == State.STARTED) {
            return (int) Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - playingSinceMs);
        }
        return positionMs;
    }

    @Override
    public int getDuration() {
        return durationMs;
    }

    @Override
    public int getVideoWidth() {
        // Sizes are fixed by definition here: 1280 by 720 for HIGH_DEFINITION, 640 by 360
        // otherwise, and 0 before prepare. A real player reads them from the video.
        return hasVideoSize() ? (definition == HIGH_DEFINITION ? 1280 : 640) : 0;
    }

    @Override
    public int getVideoHeight() {
        return hasVideoSize() ? (definition == HIGH_DEFINITION ? 720 : 360) : 0;
    }

    private boolean hasVideoSize() {
        return state == State.PREPARED || state == State.STARTED || state == State.PAUSED || state == State.COMPLETED;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }
}
