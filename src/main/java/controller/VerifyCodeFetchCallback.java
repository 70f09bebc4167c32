/*
 * Reports a verification-code request on VerifyCodeActivity. Code 200 toasts a prefix and the
 * server message, any other code shows a generic failure, and a network failure shows nothing.
 */
package controller;

import android.widget.Toast;

import model.Bean.VerifyCodeBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.ToastUtil;

class VerifyCodeFetchCallback implements ResultCallback2<VerifyCodeBean> {
    private final VerifyCodeActivity verifyCodeActivity;

    VerifyCodeFetchCallback(VerifyCodeActivity activity) {
        this.verifyCodeActivity = activity;
    }

    @Override
    public void onSuccess(VerifyCodeBean verifyCodeBean) {
        if (verifyCodeBean.getCode() == 200) {
            ToastUtil.show(this.verifyCodeActivity, "获取" + verifyCodeBean.getMsg(), Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(this.verifyCodeActivity, "获取失败", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFail(Throwable throwable) {}
}
