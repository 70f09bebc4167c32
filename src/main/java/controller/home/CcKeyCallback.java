/*
 * Handles the reply that carries the credentials for the second player. The JSON is parsed into a
 * CCKeyBean and its user id and API key are stored on the activity. Only then is startCcPlayer
 * called, so that call can read both fields.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.CCKeyBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class CcKeyCallback implements ResultCallback2<String> {

    final AliyunPlayerActivity activity;

    CcKeyCallback(AliyunPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.i("yangchuan", "CC:" + s);
        CCKeyBean ccKeyBean = NBSGsonInstrumentation.fromJson(new Gson(), s, CCKeyBean.class);
        activity.ccUserId = ccKeyBean.getData().getUserId();
        activity.ccKey = ccKeyBean.getData().getApiKey();
        activity.startCcPlayer();
    }

    /**
     * A failed request is only logged: the fields keep their old values and the player is not
     * started.
     */
    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("yangchuan", "ex:" + ex);
    }
}
