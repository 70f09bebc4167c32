/*
 * Parses the reading evaluation package response and hands the whole bean to the activity's
 * applyEvaluationPackage, which does all further handling. A failed request is only logged, so the
 * activity gets no callback and its screen stays as it was.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonPackageBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class ReadingEvaluationCallback implements ResultCallback2<String> {
    final LessonReadingEvaluationActivity activity;

    ReadingEvaluationCallback(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        LogUtil.i("xyz", "requestData:" + t);
        LessonPackageBean packageBean = NBSGsonInstrumentation.fromJson(new Gson(), t, LessonPackageBean.class);
        this.activity.applyEvaluationPackage(packageBean);
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("xyz", "requestData：ex" + ex);
    }
}
