/*
 * Parses a setting response into SettingBean, turns its data into the list activity's isSelectMode
 * flag, then starts loading the course detail.
 */
package controller.home;

import android.util.Log;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class LessonListSettingCallback implements ResultCallback2<String> {

    final LessonListActivity activity;

    LessonListSettingCallback(LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        SettingBean bean = NBSGsonInstrumentation.fromJson(new Gson(), result, SettingBean.class);
        // Only the exact string "1" turns select mode on; any other value turns it off.
        if (bean.getData().equals("1") ) {
            activity.isSelectMode = true;
            Log.e("showTime--->", "classType的值是" + activity.selectedPosition);
        } else {
            activity.isSelectMode = false;
        }
        // Runs after the flag is set in either branch, so loadCourseDetail sees the new
        // isSelectMode; on failure it never runs.
        activity.loadCourseDetail();
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("cxd", "onFail:" + ex);
    }
}
