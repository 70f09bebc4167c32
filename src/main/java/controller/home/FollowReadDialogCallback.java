/*
 * When the follow-read dialog is confirmed, this opens the test screen through the video player
 * activity, passing true.
 */
package controller.home;

import view.FollowRead0Dialog;

/**
 * 测试题回调
 */
class FollowReadDialogCallback implements  FollowRead0Dialog.ConfirmListener{
    final ReadVideoPlayerActivity activity;

    FollowReadDialogCallback(ReadVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.jumpToTestActivity(true);
    }
}
