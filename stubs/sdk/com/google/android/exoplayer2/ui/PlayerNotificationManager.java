// Stand-in for ExoPlayer 2.9 (not served by any registry here): posts and updates the playback
// notification from a MediaDescriptionAdapter while a player has media, and cancels it otherwise.
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.exoplayer2.Player;

public class PlayerNotificationManager {

    public interface MediaDescriptionAdapter {
        String getCurrentContentTitle(Player player);

        @Nullable
        PendingIntent createCurrentContentIntent(Player player);

        @Nullable
        String getCurrentContentText(Player player);

        @Nullable
        default String getCurrentSubText(Player player) {
            return null;
        }

        @Nullable
        Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);
    }

    public interface NotificationListener {
        void onNotificationStarted(int notificationId, Notification notification);

        void onNotificationCancelled(int notificationId);
    }

    /** Hands a large icon that was loaded later to the notification of the window it was asked for. */
    public final class BitmapCallback {
        private final int windowIndex;

        private BitmapCallback(int windowIndex) {
            this.windowIndex = windowIndex;
        }

        public void onBitmap(final Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (player != null && player.getCurrentWindowIndex() == windowIndex) {
                        update(bitmap);
                    }
                }
            });
        }
    }

    private final Context context;
    private final String channelId;
    private final int notificationId;
    private final MediaDescriptionAdapter adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NotificationManagerCompat notificationManager;
    /**
     * Only state, position and repeat-mode events refresh the notification in this stub, while
     * ExoPlayer's manager also refreshes on events such as timeline and shuffle-mode changes.
     */
    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            postUpdate();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            postUpdate();
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            postUpdate();
        }
    };
    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            update(null);
        }
    };

    private Player player;
    private NotificationListener notificationListener;
    private MediaSessionCompat.Token mediaSessionToken;
    private boolean started;

    public PlayerNotificationManager(Context context, String channelId, int notificationId,
                                     MediaDescriptionAdapter mediaDescriptionAdapter) {
        this.context = context.getApplicationContext();
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.adapter = mediaDescriptionAdapter;
        this.notificationManager = NotificationManagerCompat.from(this.context);
    }

    public static PlayerNotificationManager createWithNotificationChannel(Context context, String channelId,
                                                                          int channelName, int notificationId,
                                                                          MediaDescriptionAdapter mediaDescriptionAdapter) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channelId, context.getString(channelName),
                    NotificationManager.IMPORTANCE_LOW));
        }
        return new PlayerNotificationManager(context, channelId, notificationId, mediaDescriptionAdapter);
    }

    public void setNotificationListener(NotificationListener notificationListener) {
        this.notificationListener = notificationListener;
    }

    public void setMediaSessionToken(MediaSessionCompat.Token token) {
        mediaSessionToken = token;
        if (player != null) {
            postUpdate();
        }
    }

    public void setPlayer(@Nullable Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player == null) {
            handler.removeCallbacks(updateTask);
            cancel();
        } else {
            player.addListener(playerListener);
            postUpdate();
        }
    }

    private void postUpdate() {
        handler.removeCallbacks(updateTask);
        handler.post(updateTask);
    }

    /** Posts the notification; a large icon that came later is given, else the adapter is asked. */
    private void update(@Nullable Bitmap largeIcon) {
        if (player == null || player.getPlaybackState() == Player.STATE_IDLE) {
            cancel();
            return;
        }
        Notification notification = build(player, largeIcon);
        notificationManager.notify(notificationId, notification);
        if (!started) {
            started = true;
            if (notificationListener != null) {
                notificationListener.onNotificationStarted(notificationId, notification);
            }
        }
    }

    private Notification build(Player player, @Nullable Bitmap largeIcon) {
        int window = player.getCurrentWindowIndex();
        boolean playing = player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY;
        if (largeIcon == null) {
            largeIcon = adapter.getCurrentLargeIcon(player, new BitmapCallback(window));
        }
        androidx.media.app.NotificationCompat.MediaStyle style = new androidx.media.app.NotificationCompat.MediaStyle();
        if (mediaSessionToken != null) {
            style.setMediaSession(mediaSessionToken);
        }
        // The small icon switches between the platform play and pause drawables in this stub,
        // whereas ExoPlayer uses one small icon resource that can be changed. This stub adds no
        // action buttons, so the notification has no transport controls, unlike ExoPlayer, which
        // adds actions such as play, pause, previous and next and shows some of them in the
        // compact view.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(playing ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(adapter.getCurrentContentTitle(player))
                .setContentText(adapter.getCurrentContentText(player))
                .setSubText(adapter.getCurrentSubText(player))
                .setLargeIcon(largeIcon)
                .setContentIntent(adapter.createCurrentContentIntent(player))
                .setOngoing(playing)
                .setShowWhen(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setStyle(style)
                .build();
    }

    private void cancel() {
        if (!started) {
            return;
        }
        started = false;
        notificationManager.cancel(notificationId);
        if (notificationListener != null) {
            notificationListener.onNotificationCancelled(notificationId);
        }
    }
}
