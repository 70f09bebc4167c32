/*
 * Parses the countdown reply by hand. Code 200 passes the integer data to startCountdown, and any
 * other code shows msg. A reply that isn't JSON or has no code goes to the catch and shows the
 * generic server error.
 */
package controller.home;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtils;

/**
 * The server starts (or continues) the exam clock of this element record and answers with the
 * seconds left, which start the local countdown.
 */
class CountdownCallback implements ResultCallback2<String> {
    final ExamActivity activity;

    CountdownCallback(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i(activity.TAG, "countdown:" + result);
        try {
            JSONObject json = NBSJSONObjectInstrumentation.init(result);
            if (json.getInt("code") == 200) {
                // getInt throws JSONException when data is missing or not a number, so such a 200
                // reply also ends in the server-error toast.
                activity.startCountdown(json.getInt("data"));
            } else {
                ToastUtils.shortShow(json.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.serverError();
        }
    }

    @Override
    public void onFail(Throwable ex) {
        ToastUtils.serverError();
        LogUtil.log_I(activity.TAG, "countdown-ex:" + ex);
    }
}
