/*
 * Callback that parses the settings JSON into a SettingBean and stores its data value in
 * LessonTestReportActivity.friendJoinCoins. Failures are only logged and leave the field
 * unchanged.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class SettingCallback2 implements ResultCallback2<String>
{
    final LessonTestReportActivity activity;
    
    SettingCallback2(final LessonTestReportActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(final String s) {
        // Each response overwrites whatever value an earlier response stored.
        this.activity.friendJoinCoins = NBSGsonInstrumentation.fromJson(new Gson(), s, SettingBean.class).getData();
    }
    
    @Override
    public void onFail(final Throwable t) {
        LogUtil.log_I("debug", "onFail:" + t);
    }
}
