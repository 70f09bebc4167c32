// Stand-in for ExoPlayer 2.9 (not served by any registry here): a service that stays in the
// foreground with a progress notification while its DownloadManager has tasks, and stops otherwise.
package com.google.android.exoplayer2.offline;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.scheduler.Scheduler;

public abstract class DownloadService extends Service {
    private final int foregroundNotificationId;
    private final long foregroundNotificationUpdateInterval;
    private final String channelId;
    private final int channelName;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };
    private int lastStartId;

    protected DownloadService(int foregroundNotificationId, long foregroundNotificationUpdateInterval,
                              String channelId, int channelName) {
        this.foregroundNotificationId = foregroundNotificationId;
        this.foregroundNotificationUpdateInterval = foregroundNotificationUpdateInterval;
        this.channelId = channelId;
        this.channelName = channelName;
    }

    protected abstract DownloadManager getDownloadManager();

    /**
     * This is never called here, while the library's service uses the scheduler to restart itself
     * once the download requirements are met.
     */
    @Nullable
    protected abstract Scheduler getScheduler();

    protected abstract Notification getForegroundNotification(DownloadManager.TaskState[] taskStates);

    @Override
    public void onCreate() {
        super.onCreate();
        if (channelId != null && Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channelId, getString(channelName),
                    NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent's action and extras are ignored here, while the library's service handles
        // init and add actions from them.
        lastStartId = startId;
        update();
        return START_STICKY;
    }

    private void update() {
        handler.removeCallbacks(updateTask);
        DownloadManager manager = getDownloadManager();
        DownloadManager.TaskState[] taskStates =
                manager == null ? new DownloadManager.TaskState[0] : manager.getAllTaskStates();
        if (taskStates.length == 0) {
            stopForeground(true);
            stopSelf(lastStartId);
            return;
        }
        startForeground(foregroundNotificationId, getForegroundNotification(taskStates));
        handler.postDelayed(updateTask, foregroundNotificationUpdateInterval);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(updateTask);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
