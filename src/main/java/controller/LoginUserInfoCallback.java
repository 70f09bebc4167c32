/*
 * Fills User from the profile reply after a login, registers the user id with the analytics
 * helper, then opens MainActivity. Success and failure both end with the same navigation, so a
 * failed profile fetch still leaves the login screen.
 */
package controller;

import android.text.TextUtils;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MainActivity;

import model.Bean.User;
import model.Bean.UserBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SensorDataUtil;

class LoginUserInfoCallback implements ResultCallback2<UserBean> {
    // LoginActivity (password login) or SMSCodeLoginActivity (SMS login).
    private final BaseActivity loginActivity;

    LoginUserInfoCallback(BaseActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onSuccess(UserBean userBean) {
        // An empty or null head image keeps whatever avatar User already holds.
        if (!TextUtils.isEmpty(userBean.getData().getHeadImage())) {
            User.getInstance().saveAvatar(userBean.getData().getHeadImage());
            LogUtil.log_I("cxd", "userId:" + userBean.getData().getId());
        }
        // Only a null English name falls back to babyname, so an empty one is still stored.
        if (userBean.getData().getEName() != null) {
            User.getInstance().setName(userBean.getData().getEName());
        } else {
            User.getInstance().setName(userBean.getData().getBabyname());
        }
        User.getInstance().setType(userBean.getData().getType());
        // Analytics receives the id as a string.
        SensorDataUtil.getInstance().sensorLogin(String.valueOf(userBean.getData().getId()));
        User.getInstance().setUserId(userBean.getData().getId());
        this.loginActivity.skip("fromLogin", "1", MainActivity.class, -100, true);
    }

    @Override
    public void onFail(Throwable throwable) {
        this.loginActivity.skip("fromLogin", "1", MainActivity.class, -100, true);
        LogUtil.log_I("cxd", "error:" + throwable);
    }
}
