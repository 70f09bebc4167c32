/*
 * Runnable that carries an integer code together with AliyunPlayerActivity, so the code can be
 * examined on whichever thread runs it.
 */
package controller.home;

class PlayerErrorHandler implements Runnable {
        final int code;
        final AliyunPlayerActivity activity;

        PlayerErrorHandler(AliyunPlayerActivity aliyunPlayerActivity, int i) {
            this.activity = aliyunPlayerActivity;
            this.code = i;
        }

        @Override // java.lang.Runnable
        public void run() {
            if (this.code == -38) {
            }
        }
    }
