/*
 * Receives the sign-key response and stores its key in the voice evaluation activity's secretSeed
 * field. On failure only a log line is written, and secretSeed is unchanged.
 */
package controller.home;

import model.Bean.MD5Bean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class EvaluationSignKeyCallback implements ResultCallback2<MD5Bean> {

    final LessonVoiceEvaluationActivity activity;

    EvaluationSignKeyCallback(LessonVoiceEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MD5Bean md5Bean) {
        this.activity.secretSeed = md5Bean.getData().getSignKey();
    }

    @Override
    public void onFail(Throwable e) {
        LogUtil.log_I("dev", "ex:::" + e);
    }
}
