package controller.home;

import model.Bean.User;
import model.Utils.SPUtil;

import view.ConfirmDialog;

/** 弹窗选择回调：重新播放或退出 **/
class VideoControlListener implements ConfirmDialog.ChoiceListener {

    final LearningReminderTask task;

    /**
     * 构造方法
     *
     * @param task 外部类的引用
     */
    VideoControlListener(LearningReminderTask task) {
        this.task = task;
    }

    /**
     * First choice puts the user's name into the video title, then calls replay.
     */
    @Override
    public void onFirstClick() {
        String videoTitleText = "学习开始啦，" + User.getInstance().getName() + "小朋友加油哦！";
        task.activity.videoTitle.setText(videoTitleText);

        task.activity.vodPlayer.replay();
    }

    /**
     * Second choice zeroes the bar, the video and the stored progress, then stops the player and
     * its progress ticks. ExitRunnable runs 500 ms later.
     */
    @Override
    public void onSecondClick() {

        task.activity.seekBar.setProgress(0);
        task.activity.vodPlayer.seekTo(0);
        SPUtil.putLong(task.activity.progressKey, 0L);
        task.activity.stopVodPlayer();
        task.activity.cancelProgressUpdate();
        task.handler.postDelayed(new ExitRunnable(this), 500);
    }

}
