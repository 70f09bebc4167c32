/*
 * Shows the activity's loading dialog when the VOD player starts loading and dismisses it when
 * loading ends. The isShowing check stops repeated starts from showing it twice, and progress
 * updates are ignored.
 */
package controller.home;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class VodLoadingListener implements IAliyunVodPlayer.OnLoadingListener {
    final LessonReadingEvaluationNewActivity activity;

    VodLoadingListener(LessonReadingEvaluationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadStart() {
        if (!activity.loadingDialog.isShowing()) {
            activity.loadingDialog.show();
        }
    }

    @Override
    public void onLoadProgress(int cacheTime) {

    }

    @Override
    public void onLoadEnd() {
        activity.loadingDialog.dismiss();
    }
}
