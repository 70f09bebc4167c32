/*
 * Runs a once-a-second progress loop for LessonAudioListActivity's player, and posts itself again
 * through progressHandler only while the player exists and isPlaying is true. Each tick it saves
 * the furthest position reached for the current media item, syncs the progress bar and seek bar,
 * and updates the time labels. It also flips isSeeking and isStopped so that completion is
 * reported once and a listen start is sent at second 0.
 */
package controller.home;

import app.constants.AppConstants;
import app.constants.MediaUtils;

import model.Bean.User;
import model.Utils.LogUtil;
import model.Utils.SPUtil;

class AudioProgressUpdater2 implements Runnable {
    final LessonAudioListActivity activity;

    AudioProgressUpdater2(LessonAudioListActivity lessonAudioListActivity) {
        this.activity = lessonAudioListActivity;
    }

    @Override
    public void run() {
        if (activity.player != null && activity.isPlaying) {
            // Player positions are in milliseconds, so both values here are whole seconds. The
            // bars use seconds, while the labels format the raw milliseconds.
            int currentPosition = ((int) activity.player.getCurrentPosition()) / 1000;
            int totalDuration = ((int) (activity.player.getDuration() / 1000));
            if (MediaUtils.mediaItems.size() > 0) {
                if (activity.currentIndex < MediaUtils.mediaItems.size()) {
                    // Same key as LessonAudioListActivity builds for this item.
                    activity.currentAudioKey = MediaUtils.mediaItems.get(activity.currentIndex).uri.getPath();
                    long progress2;
                    progress2 = ((long) SPUtil.getLong(activity.currentAudioKey, AppConstants.invalidValue));
                    // Saves only when the live position passes the stored one, so rewinding never
                    // lowers saved progress. A missing key reads as AppConstants.invalidValue.
                    if (activity.player.getCurrentPosition() > progress2) {
                        User.setAudioProgress(activity.currentAudioKey, activity.player.getCurrentPosition());
                    }
                }
            }
            activity.courseVideoProgressBar.setProgress(currentPosition);
            activity.courseVideoProgressBar.setMax(totalDuration);
            activity.course_video_seekBar.setProgress(currentPosition);
            activity.course_video_seekBar.setMax(totalDuration);
            // Completion needs ten seconds or fewer left, for example second 170 of 180. isSeeking
            // limits it to one report until the position returns to 0.
            if (totalDuration > 0 && currentPosition >= totalDuration - 10 && !activity.isSeeking) {
                activity.isSeeking = true;
                activity.isStopped = false;
                LogUtil.log_I("cxd", "isCompleted");
                User.setAudioProgress(activity.currentAudioKey, activity.player.getCurrentPosition());
                activity.reportElementCount();
            } else if (totalDuration > 0 && currentPosition == 0 && !activity.isStopped) {
                activity.isStopped = true;
                activity.isSeeking = false;
                if (activity.player != null) {
                    activity.sendListenStartEvent(activity.player);
                }
            }
            activity.currentPosition.setText(activity.formatTime((int) activity.player.getCurrentPosition()));
            activity.totalDuration.setText(activity.formatTime((int) activity.player.getDuration()));

            // 每秒更新进度
            activity.progressHandler.postDelayed(this, 1000);

        }
    }
}
