/*
 * Ties ExoPlayerService's lifetime to the playback notification: the service moves to the
 * foreground with the notification when it is posted and stops itself when it is cancelled.
 */
package controller.home;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

class PlayerNotificationListener implements PlayerNotificationManager.NotificationListener {
    final ExoPlayerService owner;

    PlayerNotificationListener(ExoPlayerService owner) {
        this.owner = owner;
    }

    @Override
    public void onNotificationStarted(int notificationId, Notification notification) {
        owner.startForeground(notificationId, notification);

    }

    @Override
    public void onNotificationCancelled(int notificationId) {
        owner.stopSelf();
    }
}
