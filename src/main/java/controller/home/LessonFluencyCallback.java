/*
 * Parses the fluency setting response and stores it on the reading evaluation activity as a weight
 * scaled down by ten; failures are only logged and leave the weight unchanged.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class LessonFluencyCallback implements ResultCallback2<String> {
    final LessonReadingEvaluationNewActivity readingActivity;

    LessonFluencyCallback(final LessonReadingEvaluationNewActivity readingActivity) {
        this.readingActivity = readingActivity;
    }

    @Override
    public void onSuccess(String value) {
        LogUtil.i("dev", "FLUENCY:" + value);
        SettingBean dataBean = NBSGsonInstrumentation.fromJson(new Gson(), value, SettingBean.class);
        // A null data field leaves fluencyWeight at its previous value.
        if (dataBean.getData() != null) {
            // The data string is parsed as a double and divided by 10, so "8" gives 0.8 and "15"
            // gives 1.5.
            this.readingActivity.fluencyWeight = Double.valueOf(dataBean.getData()) / 10.0d;
        }
    }

    @Override
    public void onFail(Throwable t) {
        LogUtil.log_I("dev", "onFail:" + t);
    }
}
