/*
 * Parses the key response and hands its user id and API key to the say fragment's adapter through
 * setTitles, keeping copies in pendingUrl and pendingName; failures are only logged.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.CCKeyBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class SaySpeechKeyCallback implements ResultCallback2<String> {
    final New_lily_sayFragment sayFragment;

    SaySpeechKeyCallback(final New_lily_sayFragment sayFragment) {
        this.sayFragment = sayFragment;
    }

    @Override
    public void onSuccess(String value) {
        LogUtil.i("初始化CC的userID，APPkey", "CC:" + value);
        CCKeyBean bean = NBSGsonInstrumentation.fromJson(new Gson(), value, CCKeyBean.class);
        // pendingUrl receives the user id and pendingName receives the API key, and setTitles gets
        // them in that same order.
        this.sayFragment.pendingUrl = bean.getData().getUserId();
        this.sayFragment.pendingName = bean.getData().getApiKey();
        this.sayFragment.adapter.setTitles(this.sayFragment.pendingUrl, this.sayFragment.pendingName);
    }

    @Override
    public void onFail(Throwable t) {
        LogUtil.log_I("devlog", "ex:" + t);
    }
}
