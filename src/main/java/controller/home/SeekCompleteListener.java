/*
 * Restarts the MediaPlayer as soon as a seek on it completes, so playback resumes from the new
 * position.
 */
package controller.home;

import android.media.MediaPlayer;

/** 定位完成后继续播放 **/
class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    final LearningReminderTask task;

    SeekCompleteListener(LearningReminderTask task) {
        this.task = task;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        mp.start();
    }

}
