/*
 * Starts a MediaPlayer again once a seek on it completes.
 */
package controller.home;

import android.media.MediaPlayer;

// Seek 完成后继续播放。
class PlayerSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    final CourseDetailsActivity activity;

    PlayerSeekCompleteListener(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        // Starts the player that finished seeking, not a player held by the activity.
        mediaPlayer.start();
    }
}
