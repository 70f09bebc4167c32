/*
 * A progress tick for the audio lesson screen that reschedules itself. While a player exists and
 * isPlaying is set, it syncs both progress bars and the time labels to the player in whole
 * seconds, and posts itself again one second later. It also flips the activity's isStopRequested,
 * isSeeking and isReady flags near the end and at the start of playback. Once the guard fails it
 * stops reposting, so it has to be posted again to resume.
 */
package controller.home;

import android.util.Log;

class LessonAudProgressTask implements Runnable {
    final LessonAudActivity audActivity;

    LessonAudProgressTask(LessonAudActivity audActivity) {
        this.audActivity = audActivity;
    }

    @Override
    public void run() {
        if (audActivity.player != null && audActivity.isPlaying) {
            // The cast applies before the division, so the millisecond duration is truncated to
            // whole seconds. For example, 185400 ms gives a max of 185.
            audActivity.course_video_seekBar.setMax((int) audActivity.player.getDuration() / 1000);
            audActivity.courseVideoProgressBar.setMax((int) audActivity.player.getDuration() / 1000);
            int progress = (int) audActivity.player.getCurrentPosition() / 1000;
            audActivity.courseVideoProgressBar.setProgress(progress);
            audActivity. course_video_seekBar.setProgress(progress);
            audActivity. currentPosition.setText(audActivity.formatTime((int) audActivity.player.getCurrentPosition()));// 更新当前进度时间
            audActivity. totalDuration.setText(audActivity.formatTime((int) audActivity.player.getDuration()));// 更新总时长
            Log.e(audActivity.TAG, audActivity.formatTime((int) audActivity.player.getDuration()));
            audActivity.record_classroom_count.setText("小说时长: " + audActivity.formatTime((int) audActivity.player.getDuration()));
            // The repost happens before the flag checks, so the next tick is queued even while the
            // flags change.
            audActivity.handler.postDelayed(this, 1000);

            int currentSec = (int) audActivity.player.getCurrentPosition() / 1000;
            int totalSec = (int) audActivity.player.getDuration() / 1000;
            // This is an exact match on whole seconds. A 185 s track triggers at 175 only if a
            // tick lands in that second, and isStopRequested keeps it to once until the start
            // branch clears it.
            if (totalSec > 0 && currentSec == (totalSec - 10) && !audActivity.isStopRequested) {
                audActivity.isStopRequested = true;
                audActivity.isSeeking = false;
            } else if (totalSec > 0 && currentSec == 0 && !audActivity.isSeeking) {
                audActivity.isSeeking = true;
                audActivity.isReady = false;
                audActivity.isStopRequested = false;
                if (audActivity.player != null) {
                    audActivity.requestAudioFocus();
                }
            }
        }
    }
}
