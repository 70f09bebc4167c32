/*
 * Logs the result of registering the push type from the public class reservation screen. Success
 * logs the response code and message, and failure logs the exception. Nothing on screen changes
 * either way.
 */
package controller.home;

import model.Bean.ResponseBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class ReservationPushCallback implements ResultCallback2<ResponseBean> {
    final ReservationPublicClassActivity activity;

    ReservationPushCallback(ReservationPublicClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        LogUtil.log_I("devA", "推送注册:sendPushType:" + responseBean.getCode() + "/" + responseBean.getMsg());
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("devA", "ex:" + ex);
    }
}
