/*
 * Stops and resets a TextureVideoView's player according to its current state, leaving the view in
 * INIT. Whether or not a reset happens or fails, it finishes by sending message 0 to the view's
 * handler. StopHandler turns that message into the listener's onStop.
 */
package view;

import android.os.Message;

class ResetTask implements Runnable {



    final TextureVideoView videoView;

    ResetTask(TextureVideoView videoView) {
        this.videoView=videoView;

    }

    @Override
    public void run() {
        //重置播放
        try {
            // Returning here still runs the finally block, so onStop is reported even when nothing
            // was playing.
            if (videoView.state == TextureVideoView.MediaState.INIT) {
                return;
            }
            // Each branch ends in INIT, so at most one of the following branches runs.
            if (videoView.state == TextureVideoView.MediaState.PREPARING) {
                videoView.mediaPlayer.reset();
                videoView.state = TextureVideoView.MediaState.INIT;
            }
            if (videoView.state == TextureVideoView.MediaState.PAUSE) {
                videoView.mediaPlayer.stop();
                videoView.mediaPlayer.reset();
                videoView.state = TextureVideoView.MediaState.INIT;
            }
            if (videoView.state == TextureVideoView.MediaState.PLAYING) {
                videoView.mediaPlayer.pause();
                videoView.mediaPlayer.stop();
                videoView.mediaPlayer.reset();
                videoView.state = TextureVideoView.MediaState.INIT;
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (videoView.mediaPlayer != null) videoView.mediaPlayer.reset();
            videoView.state = TextureVideoView.MediaState.INIT;
        } finally {//执行停止function
            Message.obtain(videoView.handler, 0).sendToTarget();
        }
    }
}
