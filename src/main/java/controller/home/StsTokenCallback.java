/*
 * Parses a temporary credential response, stores it and then uses it to submit one log entry.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.StsBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class StsTokenCallback implements ResultCallback2<String> {
    final LessonTestAnswerActivity activity;
    /**
     * The content passed to submitAliyunLOG once credentials arrive.
     */
    final String source;

    StsTokenCallback(LessonTestAnswerActivity activity, String str) {
        this.activity = activity;
        this.source = str;
    }

    @Override
    public void onSuccess(String str) {
        LogUtil.i("applog", "getStsToken: received");
        StsBean stsBean = NBSGsonInstrumentation.fromJson(new Gson(), str, StsBean.class);
        // Without data or credentials, nothing is stored and source is never submitted.
        if (stsBean.getData() != null) {
            StsBean.DataBean.CredentialsBean credentials = stsBean.getData().getCredentials();
            if (credentials != null) {
                // These fields are static, so the latest response replaces the values for every
                // LessonTestAnswerActivity, not just this one.
                LessonTestAnswerActivity.STS_AK = credentials.getAccessKeyId();
                LessonTestAnswerActivity.STS_SK = credentials.getAccessKeySecret();
                LessonTestAnswerActivity.STS_TOKEN = credentials.getSecurityToken();
                // initAliyunLOG receives the three new values first, and only then does
                // submitAliyunLOG send source.
                LogUtil.initAliyunLOG(this.activity, LessonTestAnswerActivity.STS_AK, LessonTestAnswerActivity.STS_SK, LessonTestAnswerActivity.STS_TOKEN);
                LogUtil.submitAliyunLOG(this.source);
            }
        }
    }

    @Override
    public void onFail(Throwable th) {
        LogUtil.log_I("applog", "getStsToken:" + th);
    }
}
