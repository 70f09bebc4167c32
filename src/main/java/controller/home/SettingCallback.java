/*
 * Parses the settings reply with Gson and shows the lesson details title layout only when the data
 * value equals the string "1". A null bean or any other value, such as "0", hides it, and a failed
 * request leaves it unchanged.
 */
package controller.home;

import android.view.View;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;

@NBSInstrumented
class SettingCallback implements ResultCallback2<String> {

    final LessonDetailsActivity activity;

    SettingCallback(LessonDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        SettingBean bean = NBSGsonInstrumentation.fromJson(new Gson(), result, SettingBean.class);
        if (bean == null || !bean.getData().equals("1")) {
            activity.titleLayout.setVisibility(View.GONE);
        } else {
            activity.titleLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(Throwable ex) {
    }
}
