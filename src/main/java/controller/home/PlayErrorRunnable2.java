/*
 * Carries a CC player error from CourseDetailsPlayErrorListener onto the UI thread, where run
 * reads the exception's integer error code.
 */
package controller.home;

import com.bokecc.sdk.mobile.exception.HuodeException;

// 在 UI 线程处理播放错误。
class PlayErrorRunnable2 implements Runnable {

    final CourseDetailsPlayErrorListener listener;
    /**
     * Captured at construction, so run sees the same exception instance that onPlayError got.
     */
    final HuodeException ex;

    PlayErrorRunnable2(CourseDetailsPlayErrorListener listener, HuodeException ex) {
        this.listener = listener;
        this.ex = ex;
    }

    @Override
    public void run() {
        int statusCode = ex.getIntErrorCode();
    }
}
