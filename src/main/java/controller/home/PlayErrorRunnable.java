/*
 * Runs on the UI thread after a playback error. It hides the loading bar, shows the hint, and
 * picks the hint text from the error code.
 */
package controller.home;

import android.view.View;

import com.bokecc.sdk.mobile.exception.HuodeException;

class PlayErrorRunnable implements Runnable {

    final PlayErrorListener listener;
    final HuodeException e;

    PlayErrorRunnable(PlayErrorListener aliVideoClick, HuodeException e) {
        this.listener = aliVideoClick;
        this.e = e;
    }

    @Override
    public void run() {
        listener.activity.loadingBar.setVisibility(View.GONE);
        listener.activity.loadingHint.setVisibility(View.VISIBLE);
        // Code 102 shows the network-error message, and every other code shows the
        // video-processing message. Both messages have the code appended.
        if (e.getIntErrorCode() != 102) {
            listener.activity.loadingHint.setText("视频处理中Code：" + this.e.getIntErrorCode());
        } else {
            listener.activity.loadingHint.setText("网络异常，请检查网络。Code：" + this.e.getIntErrorCode());
        }
    }
}
