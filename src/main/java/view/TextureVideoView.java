/*
 * Plays a video on this TextureView through a DWMediaPlayer and reports transitions to one
 * PlaybackListener. The surface and the player can appear in either order: play() attaches an
 * existing surface, and onSurfaceTextureAvailable attaches a new one to an existing player. play()
 * builds the player once and reuses it, resetting it before each video. pause and resume act only
 * in PLAYING and PAUSE respectively. stop() resets the player through ResetTask. stopPlayback()
 * releases it, so the next play() builds a fresh one.
 */
package view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;

/**
 * A list-row video: plays a CC video (by its vid) on this TextureView and reports each state
 * change to its PlaybackListener. States: INIT (nothing loaded), PREPARING, PLAYING, PAUSE and
 * RELEASE (player released).
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public enum MediaState {
        INIT, PREPARING, PLAYING, PAUSE, RELEASE
    }

    public interface PlaybackListener {
        void onPrepare();

        void onProgressUpdate(int totalDuration, int progress);

        void onPlaying();

        void onEnd();

        void onCompletion();

        void onReset();

        void onPause();

        void onStop();

        void onSurfaceTextureDestroyed(SurfaceTexture surface);
    }

    /**
     * Null before the first play() and after stopPlayback().
     */
    DWMediaPlayer mediaPlayer;
    MediaState state = MediaState.INIT;
    boolean completed;
    final Handler handler = new StopHandler(this);
    PlaybackListener listener;
    /**
     * Wraps the current SurfaceTexture; null until it is available and again after it is
     * destroyed.
     */
    private Surface surface;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public MediaState getState() {
        return state;
    }

    public void setOnStateChangeListener(PlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the CC video ccVid with the account's user id and API key and plays it once prepared.
     */
    public void play(String ccVid, String userId, String apiKey) {
        // The player's callbacks are attached only when it is created, so later plays keep the
        // same ones.
        if (mediaPlayer == null) {
            mediaPlayer = new DWMediaPlayer();
            mediaPlayer.setOnPreparedListener(new PreparedListener(this));
            mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            mediaPlayer.setOnErrorListener(new ErrorListener(this));
            mediaPlayer.setOnInfoListener(new VideoInfoListener(this));
            mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this));
        }
        // The reset lets a player that already loaded a video take new play info.
        mediaPlayer.reset();
        mediaPlayer.setVideoPlayInfo(ccVid, userId, apiKey, null, getContext());
        // If the texture is not ready yet, onSurfaceTextureAvailable hands the surface over later.
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.prepareAsync();
        state = MediaState.PREPARING;
        if (listener != null) {
            listener.onPrepare();
        }
    }

    public void pause() {
        // Only a playing video pauses; in any other state, or with no player, the call does
        // nothing.
        if (mediaPlayer == null || state != MediaState.PLAYING) {
            return;
        }
        mediaPlayer.pause();
        state = MediaState.PAUSE;
        if (listener != null) {
            listener.onPause();
        }
    }

    public void resume() {
        // Only a paused video resumes.
        if (mediaPlayer == null || state != MediaState.PAUSE) {
            return;
        }
        mediaPlayer.start();
        state = MediaState.PLAYING;
        if (listener != null) {
            listener.onPlaying();
        }
    }

    /**
     * Stops and resets the player back to INIT; the listener hears onStop.
     */
    public void stop() {
        // With no player, the state returns to INIT without telling the listener.
        if (mediaPlayer == null) {
            state = MediaState.INIT;
            return;
        }
        // run() is called directly, so the reset happens on the caller's thread before stop()
        // returns.
        new ResetTask(this).run();
    }

    /**
     * Releases the player; play() makes a new one.
     */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // RELEASE is set even when there was no player to release.
        state = MediaState.RELEASE;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The listener hears of the loss before the surface is released.
        if (listener != null) {
            listener.onSurfaceTextureDestroyed(surfaceTexture);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
