/*
 * Handles the reply of the password reset made from SetPassWordActivity. Only code 200 counts as
 * success. Any other code keeps the user on the screen and shows the server's msg, and a transport
 * failure shows a fixed failure toast instead.
 */
package controller;

import android.content.Intent;
import android.widget.Toast;

import model.Bean.PasswordResp;
import model.Bean.User;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

/**
 * Reply of the password reset. On 200 the old session is dropped and the login screen opens on a
 * fresh task, as after a password change in the settings; otherwise the server message is shown.
 */
class PasswordChangeCallback implements ResultCallback2<PasswordResp> {
    private final SetPassWordActivity activity;

    PasswordChangeCallback(SetPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PasswordResp passwordResp) {
        LogUtil.log_I("cxd", "forgetPassword:" + passwordResp.getCode());
        if (passwordResp.getCode() == 200) {
            ToastUtil.show(activity, "密码设置成功，请重新登录", Toast.LENGTH_SHORT);
            // Stored user data is removed before the login screen is started, so the new
            // LoginActivity finds no session from before the reset.
            User.removeUserInfo();
            Intent intent = new Intent(activity, LoginActivity.class);
            // Clearing the task drops the reset screens from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            ToastUtil.show(activity, passwordResp.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        ToastUtil.show(activity, "密码设置失败", Toast.LENGTH_SHORT);
    }
}
