/*
 * Wraps an Android MediaPlayer together with a MediaSessionCompat and a MediaControllerCompat
 * built on that session's token, all three created by initPlayer from the constructor.
 * Preparation, buffering and error events are passed on to an optional PlayerListener. Completion
 * goes to a PlayerCompletionListener and session commands go to a MediaSessionCallback; both hold
 * this player. onPrepared starts playback and marks the session as playing. NoisyReceiver, once
 * registered with noisyFilter, pauses through the controller when audio becomes noisy.
 */
package controller.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.RemoteException;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public class MusicPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener {

    /**
     * Optional. Each forwarding method here checks it for null, so events are dropped until
     * setListener is called.
     */
    PlayerListener listener;
    Context context;

    MediaPlayer mediaPlayer;
    /**
     * Only stored by setDataSource. This class never hands it to mediaPlayer.
     */
    String dataSource;

    /**
     * Filter and receiver for the broadcast sent when audio output becomes noisy, such as when
     * headphones are unplugged. This class holds them but does not register them.
     */
    IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    NoisyReceiver noisyReceiver = new NoisyReceiver();

    /**
     * 控制播放
     */
    private MediaControllerCompat mediaController;

    /**
     * 播放状态
     */
    PlaybackStateCompat playbackState;

    /**
     * 媒体会话
     */
    MediaSessionCompat mediaSession;

    /**
     * Field initializers run before the constructor body, so this listener exists by the time
     * initPlayer attaches it to the player.
     */
    private MediaPlayer.OnCompletionListener completionListener = new PlayerCompletionListener(this);

    /**
     * 播放状态回调
     */
    private MediaSessionCompat.Callback sessionCallback = new MediaSessionCallback(this);


    /**
     * The session, player and controller are all built here. If creating the controller throws
     * an exception, getMediaController returns null.
     */
    public MusicPlayer(Context context) {
        this.context = context;
        initPlayer(context);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        if (listener != null) {
            listener.onBufferingUpdate(mediaPlayer, i);
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        if (listener != null) {
            listener.onError(mediaPlayer, i, i1);
        }
        // Returning true tells MediaPlayer the error was handled, so its completion listener is
        // not called after an error.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Playback starts as soon as preparation finishes. The session is then told it is playing
        // from position 0 at speed 1.
        this.mediaPlayer.start();
        playbackState = new PlaybackStateCompat.Builder().setState(
                PlaybackStateCompat.STATE_PLAYING, 0, 1)
                .build();

        mediaSession.setPlaybackState(playbackState);

        if (listener != null) {
            listener.onPrepared(this.mediaPlayer);
        }
    }

    public MediaControllerCompat getMediaController() {
        return mediaController;
    }

    /**
     * 初始化播放器
     */
    void initPlayer(Context context) {
        try {

            // The session starts in STATE_NONE until onPrepared switches it to STATE_PLAYING.
            playbackState = new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_NONE,
                    0, 1)
                    .build();
            mediaSession = new MediaSessionCompat(context, "mMusic");
            mediaSession.setCallback(sessionCallback);

            mediaSession.setActive(true);
            // These flags let the session take media button and transport control commands, which
            // reach sessionCallback.
            mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat
                    .FLAG_HANDLES_TRANSPORT_CONTROLS);
            mediaSession.setPlaybackState(playbackState);

            mediaPlayer = new MediaPlayer();
            // Uses the older stream-type call to play on the music stream.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(completionListener);


            // Built last, so if any step above throws, the controller stays null too.
            mediaController = new MediaControllerCompat(context, mediaSession.getSessionToken());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }

    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void setDataSource(String path) {
        this.dataSource = path;
    }

    /**
     * Callbacks for users of this player. The buffering, error and prepared methods are passed on
     * by the matching MediaPlayer listener methods in this class; onCompletion is not called in
     * this class.
     */
    public interface PlayerListener {
        void onCompletion(MediaPlayer mediaPlayer);

        void onBufferingUpdate(MediaPlayer mediaPlayer, int progress);

        void onError(MediaPlayer mediaPlayer, int what, int extra);

        void onPrepared(MediaPlayer mediaPlayer);
    }

    class NoisyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                if (mediaController != null) {
                    // Pausing goes through the controller's transport controls, so the pause
                    // reaches sessionCallback like any other transport command.
                    mediaController.getTransportControls().pause();
                }
            }
        }
    }
}
