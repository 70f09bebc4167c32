/*
 * Mirrors the VOD player's loading callbacks onto the player activity. Starting a load hides the
 * loading bar and the hint, each progress report shows the bar, and the end of a load only logs.
 */
package controller.home;

import android.view.View;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import model.Utils.LogUtil;

class AliyunLoadingListener implements IAliyunVodPlayer.OnLoadingListener {
    final AliyunPlayerActivity playerActivity;

    AliyunLoadingListener(AliyunPlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    @Override
    public void onLoadEnd() {
        LogUtil.log_I("yangchuan", "end");
    }

    @Override
    public void onLoadProgress(int i) {
        // Runs on every progress report, so the bar comes back after onLoadStart hid it. Nothing
        // here shows the hint again.
        playerActivity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadStart() {
        playerActivity.loadingBar.setVisibility(View.GONE);//缓冲条消失
        playerActivity.loadingHint.setVisibility(View.GONE);
        LogUtil.log_I("yangchuan", "start");
    }
}
