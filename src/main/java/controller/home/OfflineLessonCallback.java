/*
 * Parses the offline lesson response into a LessonOfflineBean and hands it to the activity's
 * showLessonInfo; on failure it only logs, so nothing new is shown.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonOfflineBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/** 线下课程回调处理 **/
@NBSInstrumented
class OfflineLessonCallback implements ResultCallback2<String> {

    final LessonOfflineShowActivity activity;

    OfflineLessonCallback(LessonOfflineShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {

        LogUtil.i("dev", "offline:" + result);
        Gson gson = new Gson();
        LessonOfflineBean lessonOfflineBean = NBSGsonInstrumentation.fromJson(gson, result, LessonOfflineBean.class);
        // An empty or "null" body makes Gson return null, and that null is passed on as it is.
        activity.showLessonInfo(lessonOfflineBean);

    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("dev", "ex:" + ex);
    }

}
