/*
 * Handles player errors for ReadVideoPlayerActivity by hiding the loading bar and stopping
 * playback and recording. It then either just warns the user or requests a fresh play
 * authorisation for the same video.
 */
package controller.home;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alivc.player.AliyunErrorCode;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import model.Utils.LogUtil;

class VideoErrorListener implements IAliyunVodPlayer.OnErrorListener {

    final ReadVideoPlayerActivity owner;

    VideoErrorListener(ReadVideoPlayerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int errorCode, int videoErrorCode, String s) {
        owner.videoLoadBar.setVisibility(View.GONE);
        owner.stopPlaybackAndRecord(true);
        // An invalid input file without storage write permission only shows a toast; every other
        // error calls fetchPlayAuth with the current vid, logs both codes and asks the user to
        // retry.
        if (errorCode == AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE.getCode() && ContextCompat.checkSelfPermission(owner, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(owner.getApplicationContext(), "加载失败,请检查网络！", Toast.LENGTH_SHORT).show();
        } else {
            owner.fetchPlayAuth(owner.vid);
            LogUtil.e(owner.TAG, errorCode + s + "加载失败,请检查网络！" + videoErrorCode);
            Toast.makeText(owner.getApplicationContext(), "加载失败,请检查网络之后重新加载!", Toast.LENGTH_SHORT).show();
        }

    }
}
