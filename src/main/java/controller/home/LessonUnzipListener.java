/*
 * Listens for the unzipping of a downloaded lesson package. Success does nothing here, and a
 * failure shows a long toast asking the user to retry later.
 */
package controller.home;

import android.widget.Toast;
import model.Utils.ToastUtil;
import model.Utils.UnZipListener;

/**
 * 解压监听
 */
class LessonUnzipListener implements UnZipListener {
    final LessonLoadingActivity activity;

    LessonUnzipListener(LessonLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFail(Throwable e) {
        ToastUtil.show(activity, "无法解压，请稍后重试", Toast.LENGTH_LONG);
    }
}
