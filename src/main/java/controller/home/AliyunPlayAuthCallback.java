/*
 * Receives the result of the video play-auth request for AliyunPlayerActivity. On success it
 * stores the auth token on the activity and asks it to prepare the player. On failure it replaces
 * the loading spinner with a failure message and logs the error.
 */
package controller.home;

import android.view.View;
import model.Bean.CourseDetailsVideoBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class AliyunPlayAuthCallback implements ResultCallback2<CourseDetailsVideoBean> {
    final AliyunPlayerActivity activity;

    AliyunPlayAuthCallback(AliyunPlayerActivity aliyunPlayerActivity) {
        this.activity = aliyunPlayerActivity;
    }

    @Override // model.NetworkUtils.ResultCallback2
    public void onSuccess(CourseDetailsVideoBean courseDetailsVideoBean) {
        // Stored first, so the token is already set on the activity when prepareVodPlayer is
        // called.
        this.activity.playAuthToken = courseDetailsVideoBean.getData().getPlayAuth();
        this.activity.prepareVodPlayer();
    }

    @Override // model.NetworkUtils.ResultCallback2
    public void onFail(Throwable throwable) {
        this.activity.loadingBar.setVisibility(View.GONE);
        this.activity.loadingHint.setVisibility(View.VISIBLE);
        this.activity.loadingHint.setText("视频加载失败");
        LogUtil.log_I("lihua", "getVideoPlayAuth:" + throwable);
    }
}
