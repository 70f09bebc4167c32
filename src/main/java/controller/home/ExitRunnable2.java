package controller.home;

class ExitRunnable2 implements Runnable {
    final VideoReplayListener owner;

    ExitRunnable2(VideoReplayListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.state = 0;
        owner.owner.activity.finish();
    }
}
