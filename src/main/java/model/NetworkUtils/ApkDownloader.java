/*
 * Downloads an APK through the system DownloadManager into the app's external downloads folder,
 * reports progress to a listener and launches the package installer when the download completes. A
 * caller constructs it from an activity, sets the listener, calls register before startDownload,
 * and calls unregister when done. The id returned by enqueue is the shared state: queryProgress
 * filters the download table by it, and onDownloadComplete acts only on a broadcast carrying that
 * id.
 */
package model.NetworkUtils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.ref.WeakReference;

import model.Utils.LogUtil;

/*
 * 使用方法步骤：
 * 1.先实例化
 * ApkDownloader mApkDownloader = new ApkDownloader(this);
 * 2.设置进度监听
 * mApkDownloader.setProgressListener(this);
 *
 * 3.注册监听（register），不再需要时反注册（unregister）
 *
 *
 * 4.开始下载
 * mApkDownloader.startDownload(url, title, description);
 * */
public class ApkDownloader {

    /**
     * Held weakly so this object does not keep the activity alive. Every method that calls get()
     * needs the activity to still exist, because get() returns null once it has been collected.
     */
    private WeakReference<Activity> activityRef;
    private DownloadManager downloadManager;
    /**
     * Id of the last enqueued download. It stays 0 until startDownload runs, and both the progress
     * query and the completion check compare against it.
     */
    private long downloadId;
    private ProgressObserver progressObserver;
    private DownloadReceiver downloadReceiver;

    private ProgressListener progressListener;

    public interface ProgressListener {
        /**
         * 进度回调
         *
         * @param progress 当前值
         * @param total    最大值
         */
        void onProgress(int progress, int total);
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so the constructor must run on
     * a thread that has one, normally the activity's main thread; observer callbacks are then
     * delivered on that thread.
     */
    public ApkDownloader(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.downloadManager = (DownloadManager) activityRef.get().getSystemService(Context.DOWNLOAD_SERVICE);
        this.progressObserver = new ProgressObserver(new Handler());
        this.downloadReceiver = new DownloadReceiver();
    }

    /**
     * Fires on any change under the observed downloads URI and answers each change with a fresh
     * query, without reading what changed.
     */
    class ProgressObserver extends ContentObserver {

        public ProgressObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            queryProgress();
        }
    }

    /**
     * While registered, it gets every download-complete broadcast the system sends; filtering by
     * id happens in onDownloadComplete.
     */
    class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.log_I("devlog", "DownloadReceiver");
            onDownloadComplete(context, intent);
        }
    }

    /**
     * Reads bytes so far and total size for the current id and passes them to the listener; if no
     * row matches, the listener gets 0 and 0. DownloadManager reports total size as -1 while the
     * length is unknown, so a listener must check it before dividing.
     */
    private void queryProgress() {
        int[] cur_total_status = {0, 0, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (null != cursor && cursor.moveToFirst()) {
                cur_total_status[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                cur_total_status[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                cur_total_status[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            // Closed in finally so the cursor is released even when getColumnIndexOrThrow throws
            // for a missing column.
            if (cursor != null) {
                cursor.close();
            }
        }

        if (progressListener != null) {
            progressListener.onProgress(cur_total_status[0], cur_total_status[1]);
        }
    }

    /**
     * The observer is registered with descendants included, so changes to single download rows
     * also reach onChange. Call this once before startDownload and pair it with unregister.
     */
    public void register() {
        activityRef.get().getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, progressObserver);
        activityRef.get().registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void startDownload(String url, String title, String description) {
        //先删除file
        File file = new File(activityRef.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ExampleApp.apk");
        // Removing the old copy first keeps the fixed file name, which onDownloadComplete rebuilds
        // on API 24 and later, pointing at this download's file.
        if (file.exists()){
            file.delete();
        }

        // The url passes through BackendHost.url before it is parsed, so callers hand in whatever
        // form that method expects.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(BackendHost.url(url)));
        request.setTitle(title);
        request.setDescription(description);
        //下载完成后通知系统
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //指定下载目录
        request.setDestinationInExternalFilesDir(activityRef.get(), Environment.DIRECTORY_DOWNLOADS, "ExampleApp.apk");
        //设置文件mineType类型
        request.setMimeType("application/vnd.android.package-archive");
        // Enqueue returns at once and only the returned id is kept. A second startDownload
        // replaces it, and progress and completion for the earlier download are then ignored.
        downloadId = downloadManager.enqueue(request);
    }


    /**
     * Must mirror register: unregisterReceiver throws IllegalArgumentException if the receiver is
     * not currently registered, for example on a second call.
     */
    public void unregister() {
        activityRef.get().getContentResolver().unregisterContentObserver(progressObserver);
        activityRef.get().unregisterReceiver(downloadReceiver);
    }

    private void onDownloadComplete(Context context, Intent intent) {
        // A broadcast without the extra yields -1. Broadcasts for other downloads fail the id
        // check below and start nothing.
        long completeDownId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        Intent install = new Intent();
        // NEW_TASK lets startActivity succeed even when the given context is not an activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setAction(Intent.ACTION_VIEW);
        if (completeDownId == downloadId) {
            Uri uri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                uri = downloadManager.getUriForDownloadedFile(completeDownId);
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    File file = getDownloadedFile(context, completeDownId);
                    // No successful row or no local path means there is nothing to install, so the
                    // method returns without starting any activity.
                    if (file == null) {
                        return;
                    }
                    uri = Uri.fromFile(file);
                } else {
                    File fileTemp = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ExampleApp.apk");
                    // Grants the installer temporary access to the content URI; without the read
                    // grant it cannot open the file.
                    install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The authority must match a provider declared in the manifest whose paths
                    // cover the external downloads directory, or getUriForFile throws
                    // IllegalArgumentException.
                    uri = FileProvider.getUriForFile(context, "com.obdera.lilyenglish.fileprovider", fileTemp);

                }
            }
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(install);
        }
    }

    /**
     * Static, so it opens its own DownloadManager from the given context. It returns a file only
     * when the row exists with status successful and has a non-empty local URI, and null for id -1
     * or any other case.
     */
    public static File getDownloadedFile(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        File file = null;
        if (downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = downloadManager.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    String filePath = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(filePath)) {
                        file = new File(Uri.parse(filePath).getPath());
                    }
                }
                cur.close();
            }

        }
        return file;
    }
}
