/*
 * Parses a setting response and stores its data, divided by 10, as the reading activity's
 * integrityWeight. Failures only log, leaving the weight as it was.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class ReadVideoHitRateCallback implements ResultCallback2<String> {

    final ReadVideoPlayerActivity activity;

    ReadVideoHitRateCallback(ReadVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("cxd", "HITRATE:" + result);
        SettingBean bean = NBSGsonInstrumentation.fromJson(new Gson(), result, SettingBean.class);
        // Null data leaves integrityWeight unchanged.
        if (bean.getData() != null) {
            // Scaled by 10, so "8" becomes 0.8. Data that is not a number makes Double.valueOf
            // throw NumberFormatException.
            activity.integrityWeight = Double.valueOf(bean.getData()) / 10;
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("cxd", "onFail:" + ex);
    }
}
