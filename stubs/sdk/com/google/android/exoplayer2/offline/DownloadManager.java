// Stand-in for ExoPlayer 2.9 (not served by any registry here): the download queue a DownloadService
// shows; the app queues no downloads, so it only reports the tasks it holds.
package com.google.android.exoplayer2.offline;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DownloadManager {
    private final Cache cache;
    private final DataSource.Factory upstreamDataSourceFactory;
    private final File actionSaveFile;
    /**
     * Nothing here adds to this list, so getAllTaskStates always returns an empty array, unlike
     * the library, which runs and reports downloads.
     */
    private final List<TaskState> taskStates = new ArrayList<>();

    public DownloadManager(Cache cache, DataSource.Factory upstreamDataSourceFactory, File actionSaveFile) {
        this.cache = cache;
        this.upstreamDataSourceFactory = upstreamDataSourceFactory;
        this.actionSaveFile = actionSaveFile;
    }

    public synchronized TaskState[] getAllTaskStates() {
        return taskStates.toArray(new TaskState[0]);
    }

    public static final class TaskState {
        public static final int STATE_QUEUED = 0;
        public static final int STATE_STARTED = 1;

        public final int state;
        /** 0-100, or a negative value while unknown. */
        public final float downloadPercentage;

        public TaskState(int state, float downloadPercentage) {
            this.state = state;
            this.downloadPercentage = downloadPercentage;
        }
    }
}
