/*
 * Handles the evaluation-package reply for LessonTaskListActivity. It clears loadingLaunched, and
 * when the reply has data it records the package type on the activity and the record id on the
 * SensorBean singleton. It then resolves the "element/" cache directory and hands the parsed
 * package to checkResourcesThenOpen.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonPackageBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.SensorBean;

/**
 * {@link LessonTaskListActivity} 测评包请求的回调
 */
@NBSInstrumented
class LessonPackageCallback2 implements ResultCallback2<String> {
    final LessonTaskListActivity activity;

    LessonPackageCallback2(LessonTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.e("cxd", "package:" + s);
        // Cleared before parsing, so even a reply without data ends the loading state. A failed
        // request leaves the flag untouched.
        activity.loadingLaunched = false;
        LessonPackageBean lessonBean = NBSGsonInstrumentation.fromJson(new Gson(), s, LessonPackageBean.class);
        if (lessonBean.getData() == null) {
            return;
        }
        activity.elementType = lessonBean.getData().getEvaluationPackage().getType();
        SensorBean.getInstance().setEvaluationRecordId(lessonBean.getData().getId() + "");
        activity.resourcePath = activity.getCacheDir(activity, "element/");
        activity.checkResourcesThenOpen(lessonBean, activity.resourcePath);
    }

    @Override
    public void onFail(Throwable ex) {
    }
}
