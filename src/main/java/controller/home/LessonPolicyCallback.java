/*
 * Handles the evaluation signature response on the lesson loading screen. A code equal to
 * AppConstants.pageLimit starts the zip download with the returned signature. Any other code, or a
 * network failure, shows the load-failed state.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.constants.AppConstants;

import model.Bean.EvaluationSignature;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/**
 * 获取评测签名回调
 */
@NBSInstrumented
class LessonPolicyCallback implements ResultCallback2<String> {
    final LessonLoadingActivity activity;

    LessonPolicyCallback(LessonLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.e("getPolicy", "s:" + result);
        Gson gson = new Gson();
        EvaluationSignature policyBean = NBSGsonInstrumentation.fromJson(gson, result, EvaluationSignature.class);
        if (policyBean.getCode() == AppConstants.pageLimit) {
            String signature = policyBean.getData();
            // Order: report the loading start, clear the stale cache, then pass the signature to
            // downloadZip.
            activity.reportLoadingStart(activity.downloadStarted, activity.loadResultTag);
            activity.clearStaleCache();
            activity.downloadZip(signature);
        } else {
            // The failure text carries the server code and message. For example, code 401 with the
            // message denied gives Error:401,denied.
            activity.showLoadFailed("Error:" + policyBean.getCode() + "," + policyBean.getMsg());
        }
    }

    @Override
    public void onFail(Throwable e) {
        String errorMsg = "加载失败，" + e.toString();
        // On a network failure, the error dialog shows the exception text while the load-failed
        // state gets an empty message.
        activity.showErrorDialog(errorMsg);
        activity.showLoadFailed("");
    }
}
