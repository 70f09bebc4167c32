/*
 * Stores the fetched play auth token on the player activity and only then prepares the VOD player,
 * so preparation sees the new token. On failure it hides the loading bar and shows a load-failed
 * hint.
 */
package controller.home;

import android.view.View;

import model.Bean.CourseDetailsVideoBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/**
 * 获取播放凭证回调
 */
class VideoPlayAuthCallback implements ResultCallback2<CourseDetailsVideoBean> {
    final AliyunPlayerActivity activity;

    VideoPlayAuthCallback(AliyunPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CourseDetailsVideoBean result) {
        activity.playAuthToken = result.getData().getPlayAuth();
        activity.prepareVodPlayer();
    }

    @Override
    public void onFail(Throwable e) {
        activity.loadingBar.setVisibility(View.GONE);
        activity.loadingHint.setVisibility(View.VISIBLE);
        activity.loadingHint.setText("视频加载失败");
        LogUtil.log_I("player_log", "getVideoPlayAuth:" + e);
    }
}
