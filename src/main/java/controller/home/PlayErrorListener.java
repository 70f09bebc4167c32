/*
 * Receives playback errors from the video SDK for AliyunPlayerActivity. It hands the UI update to
 * the main thread through PlayErrorRunnable, then logs the exception.
 */
package controller.home;

import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;

import model.Utils.LogUtil;

class PlayErrorListener implements OnDreamWinErrorListener {
    final AliyunPlayerActivity activity;

    PlayErrorListener(AliyunPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayError(HuodeException e) {
        activity.runOnUiThread(new PlayErrorRunnable(this, e));
        LogUtil.log_I("yangchuan", "e:" + e);
    }
}
