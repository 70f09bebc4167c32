/*
 * Runnable that calls togglePlayback(false) on the audioActivity reached through the
 * LessonAudioPlayerListener holder.
 */
package controller.home;

class PendingRefreshTask implements Runnable {
    final LessonAudioPlayerListener holder;

    PendingRefreshTask(LessonAudioPlayerListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.audioActivity.togglePlayback(false);
    }
}
