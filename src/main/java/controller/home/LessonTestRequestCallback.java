/*
 * Receives the evaluation package response for LessonTestAnswerActivity, parses it and passes the
 * result on, or shows a toast when the request fails.
 */
package controller.home;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonPackageBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class LessonTestRequestCallback implements ResultCallback2<String> {
    final LessonTestAnswerActivity activity;

    LessonTestRequestCallback(LessonTestAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String str) {
        Log.e(this.activity.TAG, "requestData: " + str);
        LogUtil.i("applog", "requestData:" + str);
        // The raw body is logged before parsing; a body Gson cannot parse throws here, and
        // handleEvaluationData is not reached.
        LessonPackageBean lessonPackageBean = NBSGsonInstrumentation.fromJson(new Gson(), str, LessonPackageBean.class);
        this.activity.handleEvaluationData(lessonPackageBean);
    }

    @Override
    public void onFail(Throwable th) {
        LogUtil.log_I("applog", "requestData：ex" + th.getMessage());
        // Nothing is retried here; the failure only logs and shows a short toast on the activity.
        Toast.makeText(activity, "加载失败,请检查网络！", Toast.LENGTH_SHORT).show();
    }
}
