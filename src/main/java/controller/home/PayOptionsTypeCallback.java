/*
 * Parses the class-detail JSON through the instrumented Gson call and stores its data type in the
 * static LessonPayOptionsActivity.classType. Being static, that value is shared by every instance
 * of the activity. On failure classType keeps its previous value.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.ClassDetailBean;
import model.NetworkUtils.ResultCallback2;

@NBSInstrumented
class PayOptionsTypeCallback implements ResultCallback2<String> {
    final LessonPayOptionsActivity activity;

    PayOptionsTypeCallback(LessonPayOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        ClassDetailBean c = NBSGsonInstrumentation.fromJson(new Gson(), s, ClassDetailBean.class);
        LessonPayOptionsActivity.classType = c.getData().getType();
    }

    @Override
    public void onFail(Throwable ex) {

    }
}
