/*
 * When the player is prepared, clears the completed flag, starts playback at once and marks the
 * view PLAYING.
 */
package view;

import android.media.MediaPlayer;

class PreparedListener  implements MediaPlayer.OnPreparedListener {

    final TextureVideoView videoView;

    PreparedListener(TextureVideoView videoView) {
        this.videoView = videoView;

    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Cleared before starting so BufferingListener resumes progress reports for the new
        // playback.
        videoView.completed = false;
        mediaPlayer.start();
        videoView.state = TextureVideoView.MediaState.PLAYING;
    }
}
