package controller.home;

import model.Bean.MD5Bean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class SecretKeyCallback implements ResultCallback2<MD5Bean> {
    final LessonReadingEvaluationNewActivity activity;

    SecretKeyCallback(LessonReadingEvaluationNewActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the sign key on the activity. On failure secretSalt keeps its prior value and only the
     * error is logged.
     */
    @Override
    public void onSuccess(MD5Bean md5Bean) {
        activity.secretSalt = md5Bean.getData().getSignKey();
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("cxd", "ex:::" + ex);
    }
}
