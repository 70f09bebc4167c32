/*
 * Receives the class detail JSON reply, logs it, parses it with Gson into a ClassDetailBean and
 * stores the class activity's id in the report activity's lessonTitle field. When the class has no
 * activity it stores an empty string instead, and a failed request changes nothing.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.ClassDetailBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class ClassDetailCallback implements ResultCallback2<String> {
    final LessonTestReportActivity activity;

    ClassDetailCallback(LessonTestReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("tqz", "class:" + result);
        ClassDetailBean classDetailBean = NBSGsonInstrumentation.fromJson(new Gson(), result, ClassDetailBean.class);
        // The empty-string branch keeps lessonTitle non-null when the reply carries no class
        // activity.
        activity.lessonTitle = classDetailBean.getData().getClassActivity() != null ? classDetailBean.getData().getClassActivity().getActivityId() : "";//活动Id
    }

    @Override
    public void onFail(Throwable ex) {
    }
}
