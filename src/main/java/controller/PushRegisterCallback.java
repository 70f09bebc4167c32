/*
 * Only logs the outcome of push-channel registration for LoginActivity. Neither success nor
 * failure changes any state.
 */
package controller;

import model.Bean.ResponseBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class PushRegisterCallback implements ResultCallback2<ResponseBean> {
    private final LoginActivity loginActivity;

    PushRegisterCallback(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        LogUtil.log_I("cxd", "推送注册:sendPushType:" + responseBean.getCode() + "/" + responseBean.getMsg());
    }

    @Override
    public void onFail(Throwable throwable) {
        LogUtil.log_I("cxd", "ex:" + throwable);
    }
}
