/*
 * Handles the reply to a verification-code request on InputCodeActivity. Code 200 toasts the
 * server message after a prefix, 305 reports the number as already registered, and anything else
 * shows a generic failure.
 */
package controller;

import android.widget.Toast;

import model.Bean.VerifyCodeBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class InputCodeVerifyCallback implements ResultCallback2<VerifyCodeBean> {
    private final InputCodeActivity inputCodeActivity;

    InputCodeVerifyCallback(InputCodeActivity activity) {
        this.inputCodeActivity = activity;
    }

    @Override
    public void onSuccess(VerifyCodeBean verifyCodeBean) {
        LogUtil.log_I("cxd", "verifyCodeBean" + verifyCodeBean.getCode());
        if (verifyCodeBean.getCode() == 200) {
            ToastUtil.show(this.inputCodeActivity, "获取" + verifyCodeBean.getMsg(), Toast.LENGTH_SHORT);
        } else if (verifyCodeBean.getCode() == 305) {
            ToastUtil.show(this.inputCodeActivity, "您已经注册过了", Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(this.inputCodeActivity, "获取失败", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // Network failures are only logged, and the user sees no toast.
        LogUtil.log_D("cxd", "error" + throwable);
    }
}
