package controller.home;

/**
 * 检查并开始录音，恢复关闭按钮可用
 */
class VideoResumeTask implements Runnable {
    final ReadVideoPlayerActivity$17 task;

    VideoResumeTask(ReadVideoPlayerActivity$17 task) {
        this.task = task;
    }

    /**
     * Recording is checked and started before the mic close button is enabled again.
     */
    @Override
    public void run() {
        task.activity.checkAndStartRecord();
        task.activity.micCloseBtn.setEnabled(true);
    }
}
