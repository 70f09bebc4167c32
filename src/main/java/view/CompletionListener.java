/*
 * On playback completion, tells the listener and marks the view completed, but only while the view
 * is in PLAYING.
 */
package view;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {


    final TextureVideoView videoView;

    CompletionListener(TextureVideoView videoView) {
        this.videoView = videoView;

    }
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (videoView.listener == null) {
            return;
        }
        if (videoView.state != TextureVideoView.MediaState.PLAYING) {
            return;
        }
        videoView.listener.onCompletion();
        // Set after the callback, so progress updates in BufferingListener stop from here on.
        videoView.completed = true;
    }
}
