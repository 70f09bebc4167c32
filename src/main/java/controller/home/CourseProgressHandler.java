/*
 * Drives a self-repeating loop. Each message copies the player's position into the progress bar
 * and queues the next message, so the loop ends by itself once the player is null.
 */
package controller.home;

import android.os.Handler;
import android.os.Message;

class CourseProgressHandler extends Handler {
    final CourseDetailsActivity courseActivity;

    CourseProgressHandler(final CourseDetailsActivity courseActivity) {
        this.courseActivity = courseActivity;
    }

    // Updates the progress bar once a second while the player exists.
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (this.courseActivity.player != null) {
            this.courseActivity.playProgressBar.setProgress(this.courseActivity.player.getCurrentPosition());
            this.courseActivity.progressHandler.sendEmptyMessageDelayed(0, 1000L);
        }
    }
}
