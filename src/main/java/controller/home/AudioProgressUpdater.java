/*
 * Refreshes the audio screen about once a second while the player is playing. Each tick saves the
 * position under localAudioPath, sets both progress bars and both time labels, and reposts itself
 * on progressHandler. It also drives play counting with the isSeekEnabled and isBuffering flags.
 * When the player is null or not playing, nothing is reposted, so the loop stops until something
 * posts it again.
 */
package controller.home;

import model.Bean.User;

class AudioProgressUpdater implements Runnable {
    final LessonAudioActivity activity;

    AudioProgressUpdater(LessonAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (null != activity.player && activity.isPlaying) {
            //保存播放进度
            User.setAudioProgress(activity.localAudioPath, activity.player.getCurrentPosition());
            //设置最大进度值
            activity.course_video_seekBar.setMax((int) activity.player.getDuration() / 1000);
            // Each value is cast to int before the division by 1000, so 125400 becomes 125 and
            // both bars count whole seconds.
            activity.courseVideoProgressBar.setMax((int) activity.player.getDuration() / 1000);
            //设置当前进度
            int position = (int) activity.player.getCurrentPosition() / 1000;
            activity.courseVideoProgressBar.setProgress(position);
            activity.course_video_seekBar.setProgress(position);
            //设置播放时间
            activity.currentPosition.setText(activity.formatTime((int) activity.player.getCurrentPosition()));
            activity.totalDuration.setText(activity.formatTime((int) activity.player.getDuration()));
            // The repost comes before the counting checks, so the loop goes on whichever branch
            // below runs.
            activity.progressHandler.postDelayed(this, 1000);
            int currentTime = (int) activity.player.getCurrentPosition() / 1000;
            int duration = (int) activity.player.getDuration() / 1000;
            // Counts a play once, when the position is 10 s or less before the end (290 of 300 s).
            // isSeekEnabled blocks repeats until the position is back at 0, where tracking
            // restarts and the flags reset.
            if (duration > 0 && currentTime >= duration - 10 && !activity.isSeekEnabled) {
                activity.isSeekEnabled = true;
                activity.isBuffering = false;
                activity.addRecordCount();
            } else if (duration > 0 && currentTime == 0 && !activity.isBuffering) {
                // Position 0 is tracked as a start only once. isBuffering blocks repeats on later
                // ticks that are still at 0, and clearing isSeekEnabled lets the next pass near
                // the end count again.
                activity.isBuffering = true;
                activity.isFinished = false;
                activity.isSeekEnabled = false;
                if (activity.player != null) {
                    activity.trackAudioStart(activity.player);
                }
            }
        }
    }
}
