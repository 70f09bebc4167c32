/*
 * Parses the reply with org.json and, when the code is 200, loads lesson records by the integer
 * found in "data"; a JSON error or a request failure is only logged.
 */
package controller.home;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
class TestResultCallback implements ResultCallback2<String> {
    final LessonTestResultActivity activity;

    TestResultCallback(LessonTestResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.e("lessonIsScene", result);
        JSONObject object;
        try {
            object = NBSJSONObjectInstrumentation.init(result);
            // getInt throws JSONException when "code" or "data" is missing or not numeric, and
            // that case ends in the catch below.
            if (object.getInt("code") == 200) {
                activity.loadLessonRecordByType(object.getInt("data"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.e("lessonIsScene", ex.toString());
    }
}
