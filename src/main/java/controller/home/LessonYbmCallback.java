/*
 * Parses the offline lesson response and shows the live broadcast introduction in the owner's
 * content view; failures are only logged.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonYBMBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class LessonYbmCallback implements ResultCallback2<String> {
    final LessonOfflineShowYBMActivity owner;

    LessonYbmCallback(LessonOfflineShowYBMActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("dev", "offline:" + result);
        LessonYBMBean lessonYBMBean = NBSGsonInstrumentation.fromJson(new Gson(), result, LessonYBMBean.class);
        // When parsing yields null, for example on an empty body, the view keeps its current text.
        if (lessonYBMBean != null)
            owner.contentView.setText(lessonYBMBean.getData().getLiveBroadcast().getIntroduction());
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("dev", "ex:" + ex);

    }
}
