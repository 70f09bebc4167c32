/*
 * Reads a setting value for LessonReadingEvaluationActivity and stores it, divided by ten, as
 * integrityWeight; a failed request only logs, leaving the weight unchanged.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class LessonHitRateCallback implements ResultCallback2<String> {
    final LessonReadingEvaluationActivity activity;

    LessonHitRateCallback(LessonReadingEvaluationActivity lessonReadingEvaluationActivity) {
        this.activity = lessonReadingEvaluationActivity;
    }

    @Override
    public void onSuccess(String response) {
        LogUtil.i("dbg", "HITRATE:" + response);
        SettingBean info = NBSGsonInstrumentation.fromJson(new Gson(), response, SettingBean.class);
        if (info.getData() != null) {
            // The data string is parsed as a double and divided by 10, so "7" becomes 0.7 and "15"
            // becomes 1.5; null data leaves integrityWeight as it was.
            this.activity.integrityWeight = Double.valueOf(info.getData()) / 10.0d;
        }
    }

    @Override
    public void onFail(Throwable e) {
        LogUtil.log_I("dbg", "onFail:" + e);
    }
}
