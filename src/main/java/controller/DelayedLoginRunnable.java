/*
 * Waits one second on its own thread, then starts a guest login through the LoginActivity of the
 * given callback. An interrupt during the wait skips the login.
 */
package controller;

class DelayedLoginRunnable implements Runnable {
    private final RegisterLoginCallback registerCallback;

    DelayedLoginRunnable(RegisterLoginCallback callback) {
        this.registerCallback = callback;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000L);
            this.registerCallback.loginActivity.guestLogin();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
