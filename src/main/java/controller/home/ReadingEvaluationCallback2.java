package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class ReadingEvaluationCallback2 implements ResultCallback2<String> {
    final LessonReadingEvaluationNewActivity activity;

    ReadingEvaluationCallback2(LessonReadingEvaluationNewActivity lessonReadingEvaluationNewActivity) {
        this.activity = lessonReadingEvaluationNewActivity;
    }

    @Override
    public void onSuccess(String str) {
        LogUtil.i("dev1", "HITRATE:" + str);
        SettingBean settingBean = NBSGsonInstrumentation.fromJson(new Gson(), str, SettingBean.class);
        if (settingBean.getData() != null) {
            // The setting arrives as text on a tenfold scale: "8" becomes 0.8. Text that is not
            // numeric throws NumberFormatException. Null data leaves integrityWeight unchanged.
            activity.integrityWeight = Double.valueOf(settingBean.getData()).doubleValue() / 10.0d;
        }
    }

    @Override
    public void onFail(Throwable th) {
        // On failure integrityWeight keeps its previous value.
        LogUtil.log_I("dev1", "onFail:" + th);
    }
}
