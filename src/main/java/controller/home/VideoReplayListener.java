/*
 * Answers the reminder dialog shown by LearningReminderTask. The first choice greets the user by
 * name in the video title and restarts ccPlayer from position 0. The second clears cached progress
 * and posts ExitRunnable2 on the task's handler after 300 ms.
 */
package controller.home;

import model.Bean.User;

import view.ConfirmDialog;

//视频确认按钮监听
class VideoReplayListener implements ConfirmDialog.ChoiceListener {
    final LearningReminderTask task;

    VideoReplayListener(LearningReminderTask learningReminderTask) {
        task = learningReminderTask;
    }

    @Override
    public void onFirstClick() {
        String title = "学习开始啦，" + User.getInstance().getName() + "小朋友加油哦！";
        task.activity.videoTitle.setText(title);
        task.activity.startCcPlayer();
        task.activity.ccPlayer.seekTo(0);
    }

    @Override
    public void onSecondClick() {
        task.activity.clearProgressCache();
        task.handler.postDelayed(new ExitRunnable2(this), 300);
    }
}
