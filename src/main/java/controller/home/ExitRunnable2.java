/*
 * Resets the activity reached through the owner's task to progressState 0, then finishes that
 * activity.
 */
package controller.home;

class ExitRunnable2 implements Runnable {
    final VideoReplayListener owner;

    ExitRunnable2(VideoReplayListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.task.activity.progressState = 0;
        owner.task.activity.finish();
    }
}
