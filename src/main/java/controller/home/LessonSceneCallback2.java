/*
 * Reads a JSON response for the task list activity and, when its code is 200, stores the integer
 * data as sceneMode and loads lessons for that mode.
 */
package controller.home;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
class LessonSceneCallback2 implements ResultCallback2<String> {

    final LessonTaskListActivity activity;

    LessonSceneCallback2(LessonTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        JSONObject jsonObject;
        LogUtil.e("lessonIsScene", result);
        try {
            // A parse error, or a missing code or data key, throws JSONException. It is caught
            // below, so sceneMode keeps its old value and no load starts.
            jsonObject = NBSJSONObjectInstrumentation.init(result);
            // code为200,获取数据
            if (jsonObject.getInt("code") == 200){
                // sceneMode is set before loadLessonByMode, so the load can read the new mode from
                // the activity.
                activity.sceneMode = jsonObject.getInt("data");
                activity.loadLessonByMode(jsonObject.getInt("data"));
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
