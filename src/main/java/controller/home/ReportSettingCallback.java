/*
 * Handles the settings response for LessonTestReportActivity. On success it parses the body with
 * Gson into SettingBean through the monitoring agent's wrapper and stores getData() in the
 * activity's friendRewardCoins field. On failure it only logs, leaving the field's earlier value
 * in place.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class ReportSettingCallback implements ResultCallback2<String> {

    final LessonTestReportActivity activity;

    ReportSettingCallback(LessonTestReportActivity lessonTestReportActivity) {

        activity = lessonTestReportActivity;
    }


    @Override
    public void onSuccess(String s) {
        Gson gson = new Gson();
        SettingBean settingBean = NBSGsonInstrumentation.fromJson(gson, s, SettingBean.class);
        // Written straight into the activity field; the field's type must match what getData
        // returns.
        activity.friendRewardCoins = settingBean.getData();
    }

    @Override
    public void onFail(Throwable throwable) {
        // Nothing is retried or shown to the user; friendRewardCoins keeps whatever value it had.
        LogUtil.log_I("dbg", "onFail:" + throwable);
    }
}
