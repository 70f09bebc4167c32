/*
 * Handles the verification-code reply on RegisterActivity. Code 200 stores the phone number as
 * username, stores a fixed registration SMS code in User and opens InputCodeActivity with the
 * number. Codes 305, 201 and 321 and all others show their own toasts.
 */
package controller;

import android.widget.Toast;

import model.Bean.User;
import model.Bean.VerifyCodeBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class RegisterVerifyCallback implements ResultCallback2<VerifyCodeBean> {
    private final RegisterActivity registerActivity;

    RegisterVerifyCallback(RegisterActivity activity) {
        this.registerActivity = activity;
    }

    @Override
    public void onSuccess(VerifyCodeBean verifyCodeBean) {
        LogUtil.log_I("cxd", "verifyCodeBean" + verifyCodeBean.getCode());
        if (verifyCodeBean.getCode() == 200) {
            // The phone number is read from the input when the reply arrives, both here and for
            // the extra passed below.
            User.getInstance().setUsername(this.registerActivity.phoneInput.getText().toString());
            User.getInstance().setRegisterSMSCode("1233211234567");
            this.registerActivity.skip("phoneNumber",
                    this.registerActivity.phoneInput.getText().toString(), InputCodeActivity.class, -100, false);
        } else if (verifyCodeBean.getCode() == 305) {
            ToastUtil.show(this.registerActivity, "手机号已注册", Toast.LENGTH_SHORT);
        } else if (verifyCodeBean.getCode() == 201) {
            ToastUtil.show(this.registerActivity, "无法找到该用户", Toast.LENGTH_SHORT);
        } else if (verifyCodeBean.getCode() == 321) {
            ToastUtil.show(this.registerActivity, "验证码获取过于频繁,请稍后重试", Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(this.registerActivity, "获取失败", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // Network failures are only logged.
        LogUtil.log_D("cxd", "error" + throwable);
    }
}
