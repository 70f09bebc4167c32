// Stand-in for ExoPlayer 2.9 (not served by any registry here): builds the notification showing the
// progress of the running downloads.
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.offline.DownloadManager;

public final class DownloadNotificationUtil {

    private DownloadNotificationUtil() {
    }

    public static Notification buildProgressNotification(Context context, int smallIcon, String channelId,
                                                         @Nullable PendingIntent contentIntent,
                                                         @Nullable String message,
                                                         DownloadManager.TaskState[] taskStates) {
        float percentSum = 0f;
        int running = 0;
        boolean percentKnown = true;
        for (DownloadManager.TaskState taskState : taskStates) {
            // Only started tasks count in this stub. ExoPlayer 2.9 also counts completed tasks and
            // keeps remove actions out of the percentage.
            if (taskState.state != DownloadManager.TaskState.STATE_STARTED) {
                continue;
            }
            running++;
            if (taskState.downloadPercentage < 0f) {
                percentKnown = false;
            } else {
                percentSum += taskState.downloadPercentage;
            }
        }
        boolean indeterminate = running == 0 || !percentKnown;
        int progress = indeterminate ? 0 : (int) (percentSum / running);
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentIntent(contentIntent)
                .setContentText(message)
                .setProgress(100, progress, indeterminate)
                .setOngoing(true)
                .setShowWhen(false)
                .build();
    }
}
