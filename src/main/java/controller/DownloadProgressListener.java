/*
 * Turns ApkDownloader progress reports into a percentage on the text view and progress bar. It
 * shows the activity's download dialog on every report.
 */
package controller;

import android.widget.ProgressBar;
import android.widget.TextView;

import model.NetworkUtils.ApkDownloader;

class DownloadProgressListener implements ApkDownloader.ProgressListener {
    private final DownloadAPKActivity downloadActivity;
    private final TextView progressText;
    private final ProgressBar progressBar;

    DownloadProgressListener(DownloadAPKActivity activity, TextView textView, ProgressBar progressBar) {
        this.downloadActivity = activity;
        this.progressText = textView;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgress(int downloaded, int total) {
        // Integer division then multiplication rounds each count down to a multiple of 1024, so
        // 5000 of 10240 becomes 4096 of 10240 and shows as 40%.
        long downloadedMB = (downloaded / 1024) * 1024;
        long totalMB = (total / 1024) * 1024;
        // Guards the division: a total under 1024 rounds to 0 and leaves the display unchanged.
        if (totalMB > 0) {
            long percentage = (downloadedMB * 100) / totalMB;
            this.progressText.setText(String.format("%s%%", new Object[]{String.valueOf(percentage)}));
            this.progressBar.setProgress((int) percentage);
        }
        this.downloadActivity.downloadDialog.show();
    }
}
