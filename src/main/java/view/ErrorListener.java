/*
 * On a playback error, resets the player, returns the view to INIT and tells the listener that
 * playback stopped.
 */
package view;

import android.media.MediaPlayer;

class ErrorListener implements MediaPlayer.OnErrorListener {


    final TextureVideoView videoView;

    ErrorListener(TextureVideoView videoView) {
        this.videoView = videoView;

    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        //不能播放时触发
        videoView.mediaPlayer.reset();
        videoView.state = TextureVideoView.MediaState.INIT;
        if (videoView.listener != null) {
            videoView.listener.onStop();
        }
        // Returning false makes MediaPlayer also call its completion listener, which then returns
        // early because the state is INIT.
        return false;
    }
}
