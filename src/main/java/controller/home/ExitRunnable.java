package controller.home;

class ExitRunnable implements Runnable {
    final VideoControlListener activity;

    ExitRunnable(VideoControlListener listener) {
        this.activity = listener;
    }

    @Override
    public void run() {
        // The submit state is reset to 0 before finishing, so the next visit starts playback.
        this.activity.task.activity.progressState = 0;
        this.activity.task.activity.finish();

    }
}
