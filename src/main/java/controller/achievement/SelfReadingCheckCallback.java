/*
 * Reads the self-reading check response as a raw JSONObject. When its code is 200, it passes the
 * boolean data field and the lesson record bean it was built with to showRemark.
 */
package controller.achievement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import model.Bean.LessonRecordBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

//isOnlySelfReading
 @NBSInstrumented
 class SelfReadingCheckCallback implements ResultCallback2<String> {

    final AchievementLearnDetailActivity activity;
    final LessonRecordBean bean;

    SelfReadingCheckCallback(AchievementLearnDetailActivity activity, LessonRecordBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.e("isOnlySelfReading", s);
        JSONObject object = null;
        try {
            object = NBSJSONObjectInstrumentation.init(s);
            // Any code other than 200 returns early, so showRemark is not called.
            if (object.getInt("code") != 200) {
                return;
            }
            activity.showRemark(object.getBoolean("data"), bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFail(Throwable e) {

    }
}
