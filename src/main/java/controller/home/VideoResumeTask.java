/*
 * Runnable that checks and starts recording on the video player screen, then re-enables the
 * microphone close button.
 */
package controller.home;

/**
 * 检查并开始录音，恢复关闭按钮可用
 */
class VideoResumeTask implements Runnable {
    final ReadVideoPlayerActivity activity;

    VideoResumeTask(ReadVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.checkAndStartRecord();
        activity.micCloseBtn.setEnabled(true);
    }
}
