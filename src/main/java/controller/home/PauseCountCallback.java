/*
 * Handles the reply to a pause-count submission from the player screen. It logs the raw reply,
 * parses it and copies the server's suspend count into remainingPauses on the activity. A failure
 * is only logged and leaves that count unchanged.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.VideoPauseBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class PauseCountCallback implements ResultCallback2<String> {
    final AliyunPlayerActivity activity;
    PauseCountCallback(AliyunPlayerActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(String response) {
        LogUtil.i("PlayerLog", "submitPauseCount:" + response);
        VideoPauseBean videoPauseBean = new Gson().fromJson(response, VideoPauseBean.class);
        // The server value replaces the local count outright rather than being added to it.
        activity.remainingPauses = videoPauseBean.getData().getSuspendCount();
    }

    @Override
    public void onFail(Throwable e) {
        LogUtil.log_I("PlayerLog", "submitPauseCount-ex:" + e);
    }
}
