/*
 * Handles the send-code reply. Code 200 starts the activity's countdown and shows the server
 * message prefixed with the word for obtain; any other code shows only the message, and network
 * failures are logged but not shown.
 */
package controller;

import android.widget.Toast;
import model.Bean.VerifyCodeBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class VerifyCodeCallback implements ResultCallback2<VerifyCodeBean> {
    final SMSCodeLoginActivity activity;

    VerifyCodeCallback(SMSCodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VerifyCodeBean verifyCodeBean) {
        LogUtil.log_I("AppLog", "verifyCodeBean" + verifyCodeBean.getCode());
        if (verifyCodeBean.getCode() == 200) {
            // The countdown starts only after the server accepts, so a rejected request leaves the
            // get-code button usable.
            this.activity.countDownTimer.start();
            ToastUtil.show(this.activity, "获取" + verifyCodeBean.getMsg(), Toast.LENGTH_SHORT);
            return;
        }
        ToastUtil.show(this.activity, verifyCodeBean.getMsg(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onFail(Throwable throwable) {
        LogUtil.log_D("AppLog", "error" + throwable);
    }
}
