/*
 * Reports APK download progress from ApkDownloader into the settings screen's percent label and
 * progress bar, and shows the activity's download dialog on every callback.
 */
package controller.mine;

import android.widget.ProgressBar;
import android.widget.TextView;

import model.NetworkUtils.ApkDownloader;

class MineSettingsDownloadProgressListener implements ApkDownloader.ProgressListener {
    final MineSettingsActivity settingsActivity;
    final TextView percentText;
    final ProgressBar progressBar;

    MineSettingsDownloadProgressListener(MineSettingsActivity settingsActivity, TextView textView, ProgressBar progressBar) {
        this.settingsActivity = settingsActivity;
        this.percentText = textView;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgress(int current, int total) {
        // Both counts are rounded down to whole kilobytes before the percentage is taken.
        long currentProgress = ((long) (current / 1024)) * 1024;
        long totalProgress = ((long) (total / 1024)) * 1024;
        // A total under 1024 rounds down to 0, and this check then skips the division, leaving the
        // label and bar unchanged while the dialog is still shown.
        if (totalProgress > 0) {
            long percent = (currentProgress * 100) / totalProgress;
            percentText.setText(String.format("%s%%", String.valueOf(percent)));
            progressBar.setProgress((int) percent);
        }
        settingsActivity.downloadDialog.show();
    }
}
