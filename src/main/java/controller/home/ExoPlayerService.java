/*
 * Background audio playback service. onCreate builds a SimpleExoPlayer and wraps each item of
 * MediaUtils.mediaItems in a source that reads through the shared download cache. It joins them
 * into one looping playlist. A PlayerNotificationManager shows playback controls, and a
 * MediaSessionCompat with a connector exposes the player to media controllers. Clients bind
 * through LocalBinder to reach the service and its player. The static playerEventListener must be
 * assigned before the service is created to receive events, and onDestroy clears it.
 */
package controller.home;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.Nullable;

import app.constants.DownloadCacheHolder;
import app.constants.MediaUtils;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class ExoPlayerService extends Service {
    private static final int PLAYBACK_NOTIFICATION_ID = 1;
    private static final String PLAYBACK_CHANNEL_ID = "playback_channel";
    private static final String AUDIO_SESSION_TAG = "audio_acme";
    Context context;
    private SimpleExoPlayer player;
    private MediaSessionCompat mediaSession;
    private MediaSessionConnector mediaSessionConnector;
    /**
     * Notification manager that shows the playback controls for the player.
     */
    private PlayerNotificationManager playerView;
    /**
     * This listener is read only in onCreate. Assigning it after the service already exists does
     * not attach it to the current player.
     */
    public static Player.EventListener playerEventListener;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new LocalBinder, and every one of them resolves to this same service
        // instance.
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        TrackSelector trackSelector = new DefaultTrackSelector();
        player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
        if (playerEventListener != null)
            player.addListener(playerEventListener);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                context, Util.getUserAgent(context, getString(2131886199)));
        // Reads go to the download cache first and fall back to the network factory. Flag value 2
        // is CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR.
        CacheDataSourceFactory factory = new CacheDataSourceFactory(DownloadCacheHolder.getCache(context), dataSourceFactory, 2);

        ConcatenatingMediaSource bufferedPlayer = new ConcatenatingMediaSource();//轮询播放多个资料源

        // Sources are added in list order. An empty mediaItems list gives an empty playlist.
        for (MediaUtils.MediaItem mediaItem : MediaUtils.mediaItems) {
            ExtractorMediaSource source = new ExtractorMediaSource.Factory(factory).createMediaSource(mediaItem.uri);
            bufferedPlayer.addMediaSource(source);//添加到轮询
        }
        // REPEAT_MODE_ALL wraps from the last item back to the first, so the playlist never ends
        // by itself.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        // prepare only starts buffering. playWhenReady is left at its default, so playback is not
        // started here.
        player.prepare(bufferedPlayer);

        playerView = PlayerNotificationManager.createWithNotificationChannel(
                context,
                PLAYBACK_CHANNEL_ID,
                2131886760,
                PLAYBACK_NOTIFICATION_ID,
                new NotificationDescriptionAdapter(this));
        playerView.setNotificationListener(new PlayerNotificationListener(this));
        playerView.setPlayer(player);
        // The session is activated and its token is passed to the notification, so the
        // notification controls are tied to this session.
        mediaSession = new MediaSessionCompat(context, AUDIO_SESSION_TAG);
        mediaSession.setActive(true);
        playerView.setMediaSessionToken(mediaSession.getSessionToken());
        mediaSessionConnector = new MediaSessionConnector(mediaSession);//连接mediaSession 和 Exoplayer
        // Queue navigation for the session is delegated to SessionDescriptionAdapter.
        mediaSessionConnector.setQueueNavigator(new SessionDescriptionAdapter(this, mediaSession));

        // The player is attached to the connector last, after the queue navigator is set.
        mediaSessionConnector.setPlayer(player, null);
    }

    @Override
    public void onDestroy() {
        // Teardown goes in this order: release the session, detach the player from the connector
        // and the notification, then release the player.
        if (mediaSession != null)
            mediaSession.release();
        if (mediaSessionConnector != null)
            mediaSessionConnector.setPlayer(null, null);
        if (playerView != null)
            playerView.setPlayer(null);
        if (player != null) {
            // The static listener is cleared, so a service created later does not re-attach it.
            player.removeListener(playerEventListener);
            playerEventListener = null;
            player.release();
            player = null;
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed after being
        // started.
        return START_STICKY;
    }

    public SimpleExoPlayer getPlayer() {
        // A new player is created only when none exists, for example after onDestroy. Such a
        // player has no media source, listener, notification or session attached.
        if (player == null) {
            synchronized (this) {
                player = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
            }
        }
        return player;
    }


    /**
     * 自定义Binder继承Binder
     */
    public class LocalBinder extends Binder {

        public ExoPlayerService getService() {
            return ExoPlayerService.this;
        }
    }
}
