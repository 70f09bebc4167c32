/*
 * Tracks the lesson zip download for the loading activity. It records the start time and forwards
 * each progress update to the activity. Once the download finishes with all bytes received, it
 * verifies and unzips the file.
 */
package controller.home;

import android.view.View;

import java.io.File;

import model.Utils.LogUtil;

import org.xutils.common.Callback;

/**
 * 下载进度回调
 */
class LessonDownloadCallback implements Callback.ProgressCallback<File> {
    final LessonLoadingActivity activity;

    LessonDownloadCallback(LessonLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWaiting() {
    }

    @Override
    public void onStarted() {
        activity.loadCancelled = false;
        activity.startTimeMs = System.currentTimeMillis();
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
        // loadCancelled is used here as a completed flag. It is set once current reaches total,
        // and onFinished checks it before unzipping.
        if (total == current) {
            activity.loadCancelled = true;
            activity.lessonLoadingZip.setVisibility(View.VISIBLE);
            activity.speedView.setVisibility(View.GONE);
        }
        activity.updateProgress(total, current, isDownloading);
    }

    @Override
    public void onSuccess(File result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        activity.showLoadFailed(ex.toString());
        LogUtil.e("cxd", "Throwable" + ex);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        LogUtil.log_I("cxd", "ex:" + cex);
    }

    @Override
    public void onFinished() {
        if (activity.loadCancelled) {
            // When the package size is unknown, the label is filled with a fixed value before
            // verifying.
            if (activity.isSizeUnknown) {
                activity.lesson_package_size.setText("已下载：0.1M/0.1M");
            }
            activity.verifyAndUnzip();
        }
    }
}
