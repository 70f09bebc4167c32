/*
 * Parses the lesson chapter JSON response into a LessonPackageBean. When the code is 200, it
 * passes the bean to the voice evaluation activity; failures are only logged.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonPackageBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/**
 * 课程章节详情回调
 */
@NBSInstrumented
class LessonPackageCallback3 implements ResultCallback2<String> {
    final LessonVoiceEvaluationActivity activity;

    LessonPackageCallback3(LessonVoiceEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // The raw response is logged before parsing, so it can be seen in the log whatever parsing
        // does.
        LogUtil.i("cxd", "requestData:" + result);
        Gson gson = new Gson();
        LessonPackageBean bean = NBSGsonInstrumentation.fromJson(gson, result, LessonPackageBean.class);
        // Only code 200 hands the package to the screen. Any other code is read and ignored.
        if (bean.getCode() == 200) {
            activity.onPackageLoaded(bean);
        } else {
            bean.getCode();
        }
    }

    @Override
    public void onFail(Throwable e) {
        // A network failure leaves the screen unchanged, and nothing is retried here.
        LogUtil.log_I("cxd", "requestData：ex" + e);
    }
}
