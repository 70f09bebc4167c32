/*
 * Handles the response that tells ReadVideoResultActivity which lesson record to load for a scene.
 * On success it parses the JSON body and, only when "code" is 200, reads "data" as an int record
 * id and passes it to loadRecordScene. Other codes, malformed JSON and network failures are only
 * logged or printed, so no record is loaded in those cases.
 */
package controller.home;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
class SceneResponseCallback implements ResultCallback2<String> {

    final ReadVideoResultActivity activity;

    SceneResponseCallback(ReadVideoResultActivity readVideoResultActivity) {
        this.activity = readVideoResultActivity;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.e("lessonIsScene", s);
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(s);
            // getInt throws JSONException when "code" is missing or not numeric, which skips to
            // the catch.
            int code = jsonObject.getInt("code");
            if (code == 200) {
                // "data" must hold an integer record id here; a missing or non-numeric value lands
                // in the catch and loadRecordScene is not called.
                int lessonRecordId = jsonObject.getInt("data");
                activity.loadRecordScene(lessonRecordId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // The failure is only logged under the same tag as successes; the activity is not
        // notified.
        LogUtil.e("lessonIsScene", throwable.toString());
    }
}
