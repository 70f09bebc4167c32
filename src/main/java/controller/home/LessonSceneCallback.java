/*
 * Reads the lesson scene response as JSON. When code is 200, it stores data as the activity's
 * sceneMode and then requests the lesson elements for that same mode. Other codes, malformed JSON
 * and request failures are only logged.
 */
package controller.home;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** 课程场景回调 **/
@NBSInstrumented
class LessonSceneCallback implements ResultCallback2<String> {

    final LessonDetailsActivity activity;

    LessonSceneCallback(LessonDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.e("lessonIsScene", result);
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(result);
            // getInt throws JSONException when a key is missing or not numeric; for example
            // {"code":200} without data throws at the next line, so sceneMode stays unchanged and
            // no elements are requested.
            if (jsonObject.getInt("code") == 200) {
                activity.sceneMode = jsonObject.getInt("data");
                activity.requestLessonElements(jsonObject.getInt("data"));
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
