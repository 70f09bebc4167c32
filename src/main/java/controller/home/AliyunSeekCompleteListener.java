/*
 * Restarts playback on the player each time a seek completes, so a seek resumes the video even
 * from a paused state.
 */
package controller.home;

import android.media.MediaPlayer;

class AliyunSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    final AliyunPlayerActivity activity;

    AliyunSeekCompleteListener(AliyunPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
