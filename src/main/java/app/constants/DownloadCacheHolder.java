/*
 * Lazily builds one ExoPlayer SimpleCache in the app's external files folder and one
 * DownloadManager on top of it, both kept in static fields for the life of the process.
 * getDownloadManager goes through getCache, so downloads land in the same cache the player reads,
 * and both methods are synchronized on the class, so racing first calls create one instance each.
 */
package app.constants;

import android.content.Context;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

/**
 * The one audio download cache of the process, shared by the playback service (reads go through
 * it) and the download service (writes into it).
 */
public class DownloadCacheHolder {
    private static Cache cache;
    private static DownloadManager downloadManager;

    public static synchronized Cache getCache(Context context) {
        if (cache == null) {
            File dir = new File(context.getApplicationContext().getExternalFilesDir(null), "downloads");
            // NoOpCacheEvictor never removes content, so downloaded audio stays until it is
            // deleted explicitly.
            cache = new SimpleCache(dir, new NoOpCacheEvictor());
        }
        return cache;
    }

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            // Only the application context is used, so the static manager keeps no screen alive.
            Context app = context.getApplicationContext();
            downloadManager = new DownloadManager(getCache(app),
                    new DefaultDataSourceFactory(app, Util.getUserAgent(app, "LilyEnglish")),
                    new File(app.getExternalFilesDir(null), "actions"));
        }
        return downloadManager;
    }
}
