/*
 * Receives the fluency weighting setting from the server and stores it on the reading evaluation
 * screen, scaled down by ten; a failure is only logged.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class LessonReadingFluencyCallback implements ResultCallback2<String> {
    final LessonReadingEvaluationActivity activity;

    LessonReadingFluencyCallback(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        LogUtil.i("cxd", "FLUENCY:" + data);
        SettingBean bean = NBSGsonInstrumentation.fromJson(new Gson(), data, SettingBean.class);
        // When data is null, the earlier fluencyWeight stays as it was.
        if (bean.getData() != null) {
            // The text is parsed as a number, so "8" gives a fluencyWeight of 0.8; a non-numeric
            // value makes Double.valueOf throw NumberFormatException.
            activity.fluencyWeight = Double.valueOf(bean.getData()) / 10.0;
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("cxd", "onFail:" + ex);
    }
}
