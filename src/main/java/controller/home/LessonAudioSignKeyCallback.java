/*
 * When the request succeeds, stores the sign key from the MD5Bean reply in the activity's
 * secretSalt. A failure is only logged and leaves secretSalt as it was.
 */
package controller.home;

import model.Bean.MD5Bean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class LessonAudioSignKeyCallback implements ResultCallback2<MD5Bean> {
    final LessonAudioActivity activity;

    LessonAudioSignKeyCallback(LessonAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MD5Bean bean) {
        // Code that reads secretSalt before this callback runs still sees the earlier value.
        activity.secretSalt = bean.getData().getSignKey();
        LogUtil.log_I("devC", "secretKey loaded");
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("devC", "ex:::"+ex);
    }
}
