/*
 * Turns MediaPlayer buffering reports into listener callbacks for a TextureVideoView. At 100
 * percent buffered it moves a non-paused view to PLAYING. While playing and not completed, it
 * reports progress on every update.
 */
package view;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {


    final TextureVideoView videoView;

    BufferingListener(TextureVideoView videoView) {
        this.videoView = videoView;

    }
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        //缓冲
        if (videoView.listener == null) {
            // Without a listener nothing is tracked, so even the switch to PLAYING below is
            // skipped.
            return;
        }
        if (i == 100 && videoView.state != TextureVideoView.MediaState.PAUSE) {
            videoView.state = TextureVideoView.MediaState.PLAYING;
            if (videoView.listener != null) {
                videoView.listener.onPlaying();
            }
        }
        if (videoView.state == TextureVideoView.MediaState.PLAYING) {
            // After CompletionListener sets completed, progress reports stop until
            // PreparedListener clears the flag.
            if (videoView.completed) {
                return;
            }
            videoView.listener.onProgressUpdate(videoView.mediaPlayer.getDuration(), videoView.mediaPlayer.getCurrentPosition());
        }
    }
}
