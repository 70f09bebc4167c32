/*
 * Receives the sign key result and stores its sign key string in the player activity's
 * secretPrefix field. A failure is only logged, so the field keeps whatever it held before.
 */
package controller.home;

import model.Bean.MD5Bean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/**
 * 阿里云签名密钥
 */
class AliyunSignKeyCallback implements ResultCallback2<MD5Bean> {
    final AliyunPlayerActivity activity;

    AliyunSignKeyCallback(AliyunPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MD5Bean result) {
        activity.secretPrefix = result.getData().getSignKey();
        LogUtil.log_I("player_log", "secretKey received");
    }

    @Override
    public void onFail(Throwable e) {
        LogUtil.log_I("player_log", "ex:::" + e);
    }
}
