/*
 * Parses a settings reply and shows the report's lessonReportPunch view only when data is exactly
 * "1". Any other value, for example "0", hides it, and a failed request is only logged and leaves
 * the visibility unchanged.
 */
package controller.home;

import android.view.View;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class SettingsCallback implements ResultCallback2<String> {
    final LessonTestReportActivity activity;
    SettingsCallback(LessonTestReportActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(String s) {
        SettingBean settingBean = new Gson().fromJson(s, SettingBean.class);
        String data = settingBean.getData();
        if (data.equals("1")) activity.lessonReportPunch.setVisibility(View.VISIBLE) ;
        else activity.lessonReportPunch.setVisibility(View.GONE);
    }

    @Override public void onFail(Throwable e) { LogUtil.log_I("LessonLog", "onFail:" + e); }
}
