/*
 * Delivers message 0, sent by ResetTask after a reset, as the listener's onStop on the handler's
 * thread.
 */
package view;

import android.os.Handler;
import android.os.Message;

class StopHandler extends Handler {


    final TextureVideoView videoView;

    StopHandler(TextureVideoView videoView) {
        this.videoView = videoView;

    }

    @Override
    public void handleMessage(Message message) {
        // Other message codes and a missing listener are ignored.
        if (message.what == 0 && videoView.listener != null) {
            videoView.listener.onStop();
        }
    }
}
