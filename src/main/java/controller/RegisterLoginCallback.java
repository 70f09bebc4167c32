/*
 * Handles a registration reply for LoginActivity. On code 200 it stores the new user's avatar,
 * name and id and schedules a guest login one second later. Other codes and failures dismiss the
 * loading view.
 */
package controller;

import android.text.TextUtils;

import model.Bean.RegisterResp;
import model.Bean.User;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class RegisterLoginCallback implements ResultCallback2<RegisterResp> {
    /**
     * Package-visible so DelayedLoginRunnable can reach the activity.
     */
    final LoginActivity loginActivity;

    RegisterLoginCallback(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onSuccess(RegisterResp registerResp) {
        LogUtil.log_I("cxd", "code:" + registerResp.getCode());
        if (registerResp.getCode() == 200) {
            // The thread starts first, but its one-second wait gives the User updates below a head
            // start before guestLogin runs.
            new Thread(new DelayedLoginRunnable(this)).start();
            if (!TextUtils.isEmpty(registerResp.getData().getHeadImage())) {
                User.getInstance().saveAvatar(registerResp.getData().getHeadImage());
                LogUtil.log_I("cxd", "userId:" + registerResp.getData().getId());
            }
            User.getInstance().setName(registerResp.getData().getBabyname());
            User.getInstance().setUserId(registerResp.getData().getId());
        } else {
            this.loginActivity.loadingView.dismiss();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        this.loginActivity.loadingView.dismiss();
    }
}
