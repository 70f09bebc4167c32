/*
 * Reacts to a verification-code request from the reservation screen. Code 200 starts the
 * activity's countDownTimer. Codes 305, 201 and 321 show their own toasts: number already
 * registered, user not found, and requests too frequent. Any other code shows a generic failure
 * toast. A network failure is only logged, with no toast.
 */
package controller.home;

import android.widget.Toast;

import model.Bean.VerifyCodeBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class VerifyCodeCallback implements ResultCallback2<VerifyCodeBean> {
    final ReservationPublicClassActivity activity;

    VerifyCodeCallback(ReservationPublicClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VerifyCodeBean verifyCodeBean) {
        LogUtil.log_I(ReservationPublicClassActivity.TAG, "verifyCodeBean" + verifyCodeBean.getCode());
        if (verifyCodeBean.getCode() == 200) {
            activity.countDownTimer.start();
        } else if (verifyCodeBean.getCode() == 305) {
            ToastUtil.show(activity, "手机号已注册", Toast.LENGTH_SHORT);
        } else if (verifyCodeBean.getCode() == 201) {
            ToastUtil.show(activity, "无法找到该用户", Toast.LENGTH_SHORT);
        } else if (verifyCodeBean.getCode() == 321) {
            ToastUtil.show(activity, "验证码获取过于频繁,请稍后重试", Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(activity, "获取失败", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_D(ReservationPublicClassActivity.TAG, "error" + ex);
    }
}
