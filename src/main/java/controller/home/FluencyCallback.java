/*
 * Parses the fluency setting response into a SettingBean and stores a tenth of its data value as
 * the activity's fluencyWeight; on failure it only logs, so the earlier weight stays.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/** 流利度设置回调 **/
@NBSInstrumented
class FluencyCallback implements ResultCallback2<String> {

    final LessonVoiceEvaluationActivity activity;

    FluencyCallback(LessonVoiceEvaluationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(String result) {
        LogUtil.i("dev", "FLUENCY:" + result);
        Gson gson = new Gson();
        SettingBean model = NBSGsonInstrumentation.fromJson(gson, result, SettingBean.class);
        if (model.getData() != null) {
            // Division is done on a Double, so a data value of 8 gives 0.8, not 0; null data
            // leaves the weight unchanged.
            activity.fluencyWeight = Double.valueOf(model.getData()) / 10;
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("dev", "onFail:" + ex);
    }

}
