package controller.home;

class DelayedRefreshTask implements Runnable {
    final PlayerStateListener owner;

    DelayedRefreshTask(PlayerStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Every run puts the listener's activity into the stopped state (player, icon and disc).
        owner.activity.setPlaying(false);
    }
}
