/*
 * Listens for the video player stopping on the player screen; onStopped is empty, so a stop
 * triggers nothing here.
 */
package controller.home;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

class PlayerStoppedListener implements IAliyunVodPlayer.OnStoppedListener {

    final AliyunPlayerActivity activity;

    PlayerStoppedListener(AliyunPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopped() {
    }
}
