/*
 * Runs a bound and startable service that owns a MusicPlayer and routes playback commands to it.
 * onCreate builds the audio manager and player, starts listening to call state and requests audio
 * focus; onDestroy stops that listener and abandons the focus. Start intents with a "play", "next"
 * or "pause" action go to the player's transport controls, and every start intent is also passed
 * to MediaButtonReceiver. Bound clients reach the instance through LocalBinder, and a HomeCallback
 * set by setCallback is told when calls start or end.
 */
package controller.home;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;
import androidx.media.session.MediaButtonReceiver;

public class AudioPlayerService extends Service {
    private AudioManager audioManager;
    /**
     * Created once per service, so every bind returns the same binder and thus the same service
     * instance.
     */
    private Binder binder = new LocalBinder();
    /**
     * Package-private and nullable; the call listener checks it for null before each notification.
     */
    HomeCallback callback;
    private PhoneCallListener phoneCallListener;
    private MusicPlayer mediaManager;
    private TelephonyManager telephonyManager;
    /**
     * The same listener object goes to requestAudioFocus and abandonAudioFocus, since focus is
     * abandoned for that listener.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioFocusListener(this);

    public MusicPlayer getMediaManager() {
        return this.mediaManager;
    }

    /**
     * Only valid after onCreate, since mediaManager is created there.
     */
    public MediaSessionCompat getMediaSession() {
        return this.mediaManager.getMediaSession();
    }

    @Override // android.app.Service
    @Nullable
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        this.mediaManager = new MusicPlayer(getApplicationContext());
        // Runs after audioManager is fetched, because setupAudioAndPhone requests focus through
        // it.
        setupAudioAndPhone();
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        this.telephonyManager.listen(this.phoneCallListener, PhoneStateListener.LISTEN_NONE);
        this.audioManager.abandonAudioFocus(this.focusListener);
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            // c starts outside 0..2, so an unknown action matches no branch below; the hash picks
            // a case and equals confirms the exact string.
            char c = 65535;
            switch (action.hashCode()) {
                case 3377907:
                    if (action.equals("next")) {
                        c = 1;
                        break;
                    }
                    break;
                case 3443508:
                    if (action.equals("play")) {
                        c = 0;
                        break;
                    }
                    break;
                case 106440182:
                    if (action.equals("pause")) {
                        c = 2;
                        break;
                    }
                    break;
            }
            if (c == 0) {
                this.mediaManager.getMediaController().getTransportControls().play();
            } else if (c == 1) {
                this.mediaManager.getMediaController().getTransportControls().skipToNext();
            } else if (c == 2) {
                this.mediaManager.getMediaController().getTransportControls().pause();
            }
        }
        // Every start intent, including those handled above, is also offered to the media session
        // as a possible media button event.
        MediaButtonReceiver.handleIntent(getMediaSession(), intent);
        return super.onStartCommand(intent, i, i2);
    }

    private void setupAudioAndPhone() {
        this.telephonyManager = (TelephonyManager) getSystemService("phone");
        this.phoneCallListener = new PhoneCallListener();
        this.telephonyManager.listen(this.phoneCallListener, PhoneStateListener.LISTEN_CALL_STATE);
        this.audioManager.getMode();
        this.audioManager.requestAudioFocus(this.focusListener, 1, 1);
    }

    public void setCallback(HomeCallback homeCallback) {
        this.callback = homeCallback;
    }

    /**
     * Falls back to fetching the manager if onCreate has not set it yet.
     */
    public AudioManager getAudioManager() {
        if (this.audioManager == null) {
            this.audioManager = (AudioManager) getSystemService("audio");
        }
        return this.audioManager;
    }

    public class LocalBinder extends Binder {
        public AudioPlayerService getService() {
            return AudioPlayerService.this;
        }
    }

    private class PhoneCallListener extends PhoneStateListener {
        @Override // android.telephony.PhoneStateListener
        public void onCallStateChanged(int i, String str) {
            super.onCallStateChanged(i, str);
            try {
                // 0 = idle, 1 = ringing, 2 = off hook
                if (i == 0) {
                    if (AudioPlayerService.this.callback != null) {
                        AudioPlayerService.this.callback.hideLoading();
                    }
                } else if ((i == 1 || i == 2) && AudioPlayerService.this.callback != null) {
                    AudioPlayerService.this.callback.onComplete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
