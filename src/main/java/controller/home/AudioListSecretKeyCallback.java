/*
 * Receives the result of a key request and stores its sign key on the audio list activity; on
 * failure it only logs.
 */
package controller.home;

import model.Bean.MD5Bean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class AudioListSecretKeyCallback implements ResultCallback2<MD5Bean> {

    final LessonAudioListActivity activity;

    AudioListSecretKeyCallback(LessonAudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MD5Bean result) {
        // Overwrites any earlier secretKey; it is left unchanged when the request fails.
        activity.secretKey = result.getData().getSignKey();
        LogUtil.log_I("yangchuan", "secretKey obtained");
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("yangchuan", "ex:::" + ex);
    }
}
