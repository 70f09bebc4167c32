/*
 * Starts the MediaPlayer again once a seek completes; the activity reference is stored but not
 * read here.
 */
package controller.home;

import android.media.MediaPlayer;

class CourseDetailsSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    final CourseDetailsActivity activity;

    CourseDetailsSeekCompleteListener(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        mp.start();
    }
}
