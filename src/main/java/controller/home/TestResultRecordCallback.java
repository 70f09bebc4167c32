/*
 * Parses the lesson record reply with Gson and passes the bean to routeAfterResult without
 * checking its code; failures are ignored.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonRecordBean;
import model.NetworkUtils.ResultCallback2;

@NBSInstrumented
class TestResultRecordCallback implements ResultCallback2<String> {
    final LessonTestResultActivity activity;

    TestResultRecordCallback(LessonTestResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        LessonRecordBean bean = NBSGsonInstrumentation.fromJson(gson, result, LessonRecordBean.class);
        activity.routeAfterResult(bean);
    }

    @Override
    public void onFail(Throwable ex) {

    }
}
