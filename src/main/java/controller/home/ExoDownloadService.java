/*
 * Runs media downloads as a foreground service. ExoPlayer's DownloadService drives the transfers
 * through the shared download manager from DownloadCacheHolder. It shows a progress notification
 * built from the current task states. No scheduler is supplied, so no job scheduler is set up to
 * restart the service when download requirements are met.
 */
package controller.home;

import android.app.Notification;

import androidx.annotation.Nullable;

import app.constants.DownloadCacheHolder;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationUtil;

/**
 * 下载service
 */
public class ExoDownloadService extends DownloadService {
    private static final int FOREGROUND_NOTIFICATION_ID = 2;//前台通知身份标识
    private static final String CHANNEL_ID = "download_channel";

    public ExoDownloadService() {
        // The arguments are the foreground notification id, a notification update interval of 1000
        // ms, the channel id, and a string resource for the channel name.
        super(
                FOREGROUND_NOTIFICATION_ID,
                1000L,
                CHANNEL_ID,
                2131886280);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return DownloadCacheHolder.getDownloadManager(this);
    }

    @Override
    @Nullable
    protected Scheduler getScheduler() {
        return null;
    }

    //从前台服务为视频提供通知
    @Override
    protected Notification getForegroundNotification(DownloadManager.TaskState[] downloads) {
        // The progress notification uses a drawable resource as its small icon, with no content
        // intent and no message text.
        return DownloadNotificationUtil
                .buildProgressNotification(
                        this,
                        2131231080,
                        CHANNEL_ID,
                        null,
                        null,
                        downloads);
    }

}
