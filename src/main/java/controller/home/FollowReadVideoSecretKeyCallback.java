/*
 * Callback for ReadVideoPlayerActivity's sign-key request. Both outcomes only touch that
 * activity's secretPrefix field and log under its TAG.
 */
package controller.home;

import model.Bean.MD5Bean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class FollowReadVideoSecretKeyCallback implements ResultCallback2<MD5Bean> {

    final ReadVideoPlayerActivity activity;

    FollowReadVideoSecretKeyCallback(ReadVideoPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the sign key for later requests; a failure only logs and leaves secretPrefix as it was.
     */
    @Override
    public void onSuccess(MD5Bean result) {
        activity.secretPrefix = result.getData().getSignKey();
        LogUtil.e(activity.TAG, "secretKey obtained");
    }

    @Override
    public void onFail(Throwable ex) {
        // The exception is only logged, and nothing is retried here.
        LogUtil.e(activity.TAG, "ex:::" + ex);
    }
}
