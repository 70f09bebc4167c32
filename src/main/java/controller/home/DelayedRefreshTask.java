package controller.home;

class DelayedRefreshTask implements Runnable {
    final PlayerStateListener owner;

    DelayedRefreshTask(PlayerStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Every run refreshes the listener's activity with false.
        owner.activity.refresh(false);
    }
}
