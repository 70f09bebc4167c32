/*
 * Parses the video pause response and copies its record id, total count and suspend count into the
 * player activity's pause fields. A failure is only logged, so those fields keep whatever values
 * they had before.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.VideoPauseBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

// Reads the video pause record and counts into the player screen.
@NBSInstrumented
class VideoPauseCallback implements ResultCallback2<String> {
    final AliyunPlayerActivity activity;

    VideoPauseCallback(AliyunPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        LogUtil.i("mingyu", "VideoPauseCount:" + response);
        VideoPauseBean videoPauseBean = NBSGsonInstrumentation.fromJson(new Gson(), response, VideoPauseBean.class);
        activity.suspendRecordId = videoPauseBean.getData().getId();
        // The response's count goes into maxPauses, and its suspendCount goes into
        // remainingPauses.
        activity.maxPauses = videoPauseBean.getData().getCount();
        activity.remainingPauses = videoPauseBean.getData().getSuspendCount();
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("mingyu", "VideoPauseCount-ex:" + ex);
    }
}
