/*
 * Stores the sign key from the MD5 response on LessonTestAnswerActivity as secretKey. On failure
 * it only logs, so secretKey keeps its earlier value.
 */
package controller.home;

import model.Bean.MD5Bean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class Md5KeyCallback implements ResultCallback2<MD5Bean> {
    final LessonTestAnswerActivity activity;

    Md5KeyCallback(LessonTestAnswerActivity lessonTestAnswerActivity) {
        this.activity = lessonTestAnswerActivity;
    }

    @Override // model.NetworkUtils.ResultCallback2
    public void onSuccess(MD5Bean bean) {
        this.activity.secretKey = bean.getData().getSignKey();
        // Logs only that a key arrived, not the key's value.
        LogUtil.log_I("cxd", "secretKey received");
    }

    @Override // model.NetworkUtils.ResultCallback2
    public void onFail(Throwable throwable) {
        LogUtil.log_I("cxd", "ex:::" + throwable);
    }
}
