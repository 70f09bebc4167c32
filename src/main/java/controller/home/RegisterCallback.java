/*
 * Handles the reply to a registration from the reservation screen. Code 200 shows the success
 * state through showRegisterSuccess. It then saves the avatar when a head image URL is present and
 * stores the baby name and user id on the User singleton. Any other code shows the server message
 * as a toast. Every path dismisses the loading view and logs the code or the error.
 */
package controller.home;

import android.text.TextUtils;
import android.widget.Toast;

import model.Bean.RegisterResp;
import model.Bean.User;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class RegisterCallback implements ResultCallback2<RegisterResp> {
    final ReservationPublicClassActivity activity;
    final String username;

    RegisterCallback(ReservationPublicClassActivity activity, String username) {
        this.activity = activity;
        this.username = username;
    }

    @Override
    public void onSuccess(RegisterResp registerResp) {

        if (registerResp.getCode() == 200) {
            activity.loadingView.dismiss();
            // User still holds its earlier name and userId when showRegisterSuccess runs, because
            // both are set further down.
            activity.showRegisterSuccess(registerResp, username);
            // A null or empty head image skips saveAvatar.
            if (!TextUtils.isEmpty(registerResp.getData().getHeadImage())) {
                User.getInstance().saveAvatar(registerResp.getData().getHeadImage());
                LogUtil.log_I("cxd", "userId:" + registerResp.getData().getId());
            }
            User.getInstance().setName(registerResp.getData().getBabyname());
            User.getInstance().setUserId(registerResp.getData().getId());
        } else {
            activity.loadingView.dismiss();
            ToastUtil.show(activity, registerResp.getMsg(), Toast.LENGTH_SHORT);
        }
        LogUtil.log_I(ReservationPublicClassActivity.TAG, "code" + registerResp.getCode());
    }

    @Override
    public void onFail(Throwable ex) {
        activity.loadingView.dismiss();
        LogUtil.log_D(ReservationPublicClassActivity.TAG, "error" + ex);
    }
}
