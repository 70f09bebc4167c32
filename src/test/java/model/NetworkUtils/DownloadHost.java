/*
 * Fetches each queued request on a background thread, while every change to the recorded row is
 * posted to the main looper. Progress goes out as total and bytes-so-far updates plus a content
 * change on the download's URI. A final status and the completion broadcast follow. Because every
 * row update is posted, the app sees them only as the main looper runs, and in the order they were
 * posted.
 */
package model.NetworkUtils;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * What the system's download service does for a DownloadManager request, which Robolectric only
 * records: it fetches the request's URL into its destination, reports the bytes through the
 * download's row (the query the app reads, with getInt as the app reads it) and its content URI,
 * and sends ACTION_DOWNLOAD_COMPLETE. ApkDownloader downloads the update this way.
 */
@Implements(DownloadManager.class)
public class DownloadHost extends ShadowDownloadManager {
    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        // super records the request and assigns the id that the URI, the broadcast and the return
        // value all share.
        long id = super.enqueue(request);
        ShadowRequest row = Shadow.extract(request);
        // Running is set before the thread starts, so a query made right after enqueue sees a
        // running download.
        row.setStatus(DownloadManager.STATUS_RUNNING);
        Handler main = new Handler(Looper.getMainLooper());
        Uri changed = Uri.parse("content://downloads/my_downloads/" + id);
        new Thread(() -> {
            int status = DownloadManager.STATUS_SUCCESSFUL;
            File file = new File(row.getDestination().getPath());
            file.getParentFile().mkdirs();
            try {
                URLConnection connection = new URL(row.getUri().toString()).openConnection();
                // This returns -1 when the server sends no length, and that value is then reported
                // as the total.
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // got and end are effectively final copies, because the lambdas cannot
                        // capture the changing done and status.
                        long got = done;
                        main.post(() -> {
                            row.setTotalSize(total);
                            row.setBytesSoFar(got);
                            RuntimeEnvironment.getApplication().getContentResolver().notifyChange(changed, null);
                        });
                    }
                }
            } catch (Exception e) {
                // Any failure, such as an unreachable URL or an unwritable destination, ends as
                // STATUS_FAILED, and a partly written file is left in place.
                status = DownloadManager.STATUS_FAILED;
            }
            int end = status;
            main.post(() -> {
                row.setStatus(end);
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                        .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            });
        }).start();
        return id;
    }

    @Implementation
    @Override
    protected Cursor query(DownloadManager.Query query) {
        return new CursorWrapper(super.query(query)) {
            @Override
            public int getInt(int column) {
                // The status column is read as stored. Other columns are read as long and narrowed
                // to int, so sizes recorded as longs still come back through getInt.
                return column == getColumnIndex(DownloadManager.COLUMN_STATUS) ? super.getInt(column) : (int) getLong(column);
            }
        };
    }

    @Resetter
    public static void reset() {
        ShadowDownloadManager.reset();
    }
}
