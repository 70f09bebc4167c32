/*
 * Resumes playback as soon as a MediaPlayer seek finishes, so a seek made while paused also
 * restarts the media.
 */
package controller.home;

import android.media.MediaPlayer;

class CourseDetailsSeekCompleteHandler implements MediaPlayer.OnSeekCompleteListener {

    final CourseDetailsActivity activity;

    CourseDetailsSeekCompleteHandler(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        mp.start();
    }
}
