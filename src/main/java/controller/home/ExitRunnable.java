package controller.home;

class ExitRunnable implements Runnable {
    final VideoControlListener activity;

    ExitRunnable(VideoControlListener listener) {
        this.activity = listener;
    }

    @Override
    public void run() {
        // playState is reset to 0 before finishing, so any later read sees 0.
        this.activity.controller.playerActivity.playState = 0;
        this.activity.controller.playerActivity.finish();

    }
}
