/*
 * Reads only code from the submit reply, and only 200 counts as success. A non-200 reply and a
 * network failure both close the loader and call showSubmitPrompt(true).
 */
package controller.home;

import android.content.Intent;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/**
 * Answer of the exam submit: on success the result screen opens in place of the exam, otherwise
 * the user is offered a retry.
 */
class ExamSubmitCallback implements ResultCallback2<String> {
    final ExamActivity activity;

    ExamSubmitCallback(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i(activity.TAG, "examSubmit:" + result);
        activity.dialogLoader.dismiss();
        // Stays 0 when the reply can't be parsed, which then fails the 200 test below.
        int code = 0;
        try {
            code = NBSJSONObjectInstrumentation.init(result).getInt("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (code != 200) {
            activity.showSubmitPrompt(true);
            return;
        }
        Intent intent = new Intent(activity, ExamResultActivity.class);
        intent.putExtra("lessonID", activity.lessonId);
        intent.putExtra("lessonRecordID", activity.lessonRecordId);
        intent.putExtra("elementRecordID", activity.elementRecordId);
        activity.startActivity(intent);
        // The exam activity finishes once the result screen is started, so Back does not return to
        // the submitted exam.
        activity.finish();
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I(activity.TAG, "examSubmit-ex:" + ex);
        activity.dialogLoader.dismiss();
        activity.showSubmitPrompt(true);
    }
}
