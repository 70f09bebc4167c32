/*
 * Parses the hit rate setting response into a SettingBean and stores a tenth of its data value as
 * the activity's hitRateWeight; on failure it only logs, so the earlier weight stays.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/** 命中率设置回调 **/
@NBSInstrumented
class HitRateCallback implements ResultCallback2<String> {

    final LessonVoiceEvaluationActivity activity;

    HitRateCallback(LessonVoiceEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("dev", "HITRATE:" + result);
        Gson gson = new Gson();
        SettingBean model = NBSGsonInstrumentation.fromJson(gson, result, SettingBean.class);
        if (model.getData() != null) {
            // Division is done on a Double, so a data value of 6 gives 0.6, not 0; null data
            // leaves the weight unchanged.
            activity.hitRateWeight = Double.valueOf(model.getData()) / 10;
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("dev", "onFail:" + ex);
    }

}
