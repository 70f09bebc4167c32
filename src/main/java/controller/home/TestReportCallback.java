/*
 * Parses a report reply as JSON. When the code is 200 it passes the boolean in "data" to
 * loadLessonRecord. Other codes do nothing, and parse errors only print a stack trace.
 */
package controller.home;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
class TestReportCallback implements ResultCallback2<String> {
    final LessonTestReportActivity activity;
    TestReportCallback(LessonTestReportActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(String s) {
        LogUtil.e("isOnlySelfReading", s);
        try {
            JSONObject reportBean = NBSJSONObjectInstrumentation.init(s);
            // org.json getBoolean accepts true/false or the strings "true"/"false"; a missing or
            // other value throws and lands in the catch, so loadLessonRecord is not called.
            if (reportBean.getInt("code") == 200) activity.loadLessonRecord(reportBean.getBoolean("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request is silent: nothing is logged and no record is loaded.
     */
    @Override public void onFail(Throwable e) {}

}
