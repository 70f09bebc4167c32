package controller.home;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import app.constants.MediaUtils;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.obdera.lilyenglish.R;

/** 通知栏媒体信息适配 **/
class NotificationDescriptionAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {

    /**
     * Supplies the notification's title, text and large icon from MediaUtils.mediaItems. With an
     * empty list, the logo and a fixed name are used.
     */
    final ExoPlayerService service;

    NotificationDescriptionAdapter(ExoPlayerService service) {
        this.service = service;
    }

    /**
     * The cover is downloaded off the main thread and handed to the callback; until then no icon
     * is shown. The item is chosen by the index player.getCurrentWindowIndex() returns, so the
     * list must hold that index.
     */
    @Nullable
    @Override
    public Bitmap getCurrentLargeIcon(final Player player, PlayerNotificationManager.BitmapCallback callback) {

        if (MediaUtils.mediaItems.size() > 0) {
            final String coverUrl = MediaUtils.mediaItems.get(player.getCurrentWindowIndex()).coverUrl;
            new Thread(() -> callback.onBitmap(MediaUtils.loadBitmapFromUrl(service.context, coverUrl))).start();
            return null;

        } else {
            return MediaUtils.loadBitmap(service.context, R.drawable.ic_logo_illustration);
        }
    }

    /**
     * Returns the current item's title, or the fixed name when the list is empty.
     */
    @Override
    public String getCurrentContentTitle(Player player) {
        if (MediaUtils.mediaItems.size() >0) {
            return MediaUtils.mediaItems.get(player.getCurrentWindowIndex()).title;
        } else {
            return "BrightLearn";
        }
    }

    /**
     * Returns the current item's subtitle, or the fixed name when the list is empty.
     */
    @Nullable
    @Override
    public String getCurrentContentText(Player player) {
        if (MediaUtils.mediaItems.size() > 0) {
            return MediaUtils.mediaItems.get(player.getCurrentWindowIndex()).subtitle;
        } else {
            return "BrightLearn";
        }
    }

    /**
     * No intent is attached.
     */
    @Nullable
    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        return null;
    }

}
