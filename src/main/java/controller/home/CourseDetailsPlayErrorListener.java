/*
 * Bridges the CC SDK's play-error callback to the UI thread by wrapping the exception in a
 * PlayErrorRunnable2.
 */
package controller.home;

import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;

import model.Utils.LogUtil;

// 播放错误回调实现。
class CourseDetailsPlayErrorListener implements OnDreamWinErrorListener {

    final CourseDetailsActivity activity;

    CourseDetailsPlayErrorListener(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayError(final HuodeException ex) {
        // The log call below runs right away on the calling thread, so it may come before the
        // runnable runs.
        activity.runOnUiThread(new PlayErrorRunnable2(this, ex));
        LogUtil.log_I("yangchuan", "e:" + ex);
    }
}
