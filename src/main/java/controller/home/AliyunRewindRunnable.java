/*
 * Moves the activity's player position back by 10000, clamped at 0, and then marks the player as
 * playing.
 */
package controller.home;

class AliyunRewindRunnable implements Runnable {
        final AliyunPlayerActivity activity;

        AliyunRewindRunnable(AliyunPlayerActivity aliyunPlayerActivity) {
            this.activity = aliyunPlayerActivity;
        }

        @Override // java.lang.Runnable
        public void run() {
            // For example, position 4000 would become -6000, so it seeks to 0 instead, while
            // position 25000 seeks to 15000.
            if (this.activity.vodPlayer.getCurrentPosition() < 10000L) {
                this.activity.vodPlayer.seekTo(0);
            } else {
                this.activity.vodPlayer.seekTo((int) (this.activity.vodPlayer.getCurrentPosition() - 10000L));
            }
            this.activity.setPlaying(true);
        }
    }
