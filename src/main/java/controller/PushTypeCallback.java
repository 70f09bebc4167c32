/*
 * Logs the code and message of the push-type reply; a failure is dropped without logging.
 */
package controller;

import model.Bean.ResponseBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class PushTypeCallback implements ResultCallback2<ResponseBean> {
    final SMSCodeLoginActivity activity;

    PushTypeCallback(SMSCodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        LogUtil.log_I("AppLog", "sendPushType:" + responseBean.getCode() + "/" + responseBean.getMsg());
    }

    @Override
    public void onFail(Throwable throwable) {
    }
}
