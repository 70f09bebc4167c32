/*
 * Handles the reply that says whether the current lesson is a scene lesson. The reply is read as
 * JSON, and on code 200 its integer data is passed to the player activity's fetchLessonRecord.
 * Malformed JSON only prints a stack trace. A failed request shows the generic server error toast
 * and logs the cause.
 */
package controller.home;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
class SceneCheckCallback implements ResultCallback2<String> {
    final AliyunPlayerActivity activity;

    SceneCheckCallback(AliyunPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.e("lessonIsScene", result);
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(result);
            int code = jsonObject.getInt("code");
            // Only code 200 passes the integer data (1 = scene lesson) to fetchLessonRecord; other codes do nothing.
            if (code == 200) {
                int data = jsonObject.getInt("data");
                activity.fetchLessonRecord(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable ex) {
        ToastUtils.serverError();
        LogUtil.e("lessonIsScene", ex.toString());
    }
}
