/*
 * Calls updateProgress, then re-posts itself one second later on the activity's handler, repeating
 * until its callbacks are removed from that handler.
 */
package controller.home;

class ReadVideoTickRunnable implements Runnable {

    final ReadVideoPlayerActivity activity;

    ReadVideoTickRunnable(ReadVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateProgress();
        activity.handler.postDelayed(this, 1000L);
    }
}
