/*
 * Receives the result of the push-id registration that HUAWEIPushRevicer posts and only logs it:
 * the code and data on success, the throwable on failure.
 */
package com.obdera.lilyenglish.hms;

import model.Bean.ResponseBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

 class PushRegisterCallback implements ResultCallback2<ResponseBean> {

    final HUAWEIPushRevicer receiver;

     PushRegisterCallback(HUAWEIPushRevicer receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onSuccess(ResponseBean result) {
        LogUtil.log_I("cxd", "HUAWEIPushRevicer:" + result.getCode() + result.getData());
    }


    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("cxd", "ex:" + ex);

    }
}
