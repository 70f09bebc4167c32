/*
 * Stores the sign key from the result in the reading evaluation activity's secretKeyPrefix field.
 * A failure is only logged, leaving the earlier value in place.
 */
package controller.home;

import model.Bean.MD5Bean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/**
 * 签名密钥回调
 */
class SignKeyCallback2 implements ResultCallback2<MD5Bean> {
    final LessonReadingEvaluationActivity activity;

    SignKeyCallback2(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MD5Bean result) {
        activity.secretKeyPrefix = result.getData().getSignKey();
    }

    @Override
    public void onFail(Throwable e) {
        LogUtil.log_I("cxd", "ex:::" + e);
    }
}
