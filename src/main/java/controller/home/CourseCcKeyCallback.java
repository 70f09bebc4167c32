/*
 * Parses the JSON key response into CCKeyBean, stores its user id and api key on the course
 * details activity, then prepares the player for the video id captured at construction. A failure
 * is only logged, so the player is not prepared.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.CCKeyBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class CourseCcKeyCallback implements ResultCallback2<String> {

    final CourseDetailsActivity activity;
    final String videoId;

    CourseCcKeyCallback(CourseDetailsActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.i("ccdev", "CC:" + s);
        CCKeyBean ccKeyBean = NBSGsonInstrumentation.fromJson(new Gson(), s, CCKeyBean.class);
        this.activity.ccUserId = ccKeyBean.getData().getUserId();
        // The api key is stored in the field named ccVideoId.
        this.activity.ccVideoId = ccKeyBean.getData().getApiKey();
        this.activity.preparePlayer(this.videoId);
    }

    @Override
    public void onFail(Throwable e) {
        LogUtil.log_I("ccdev", "ex:" + e);
    }
}
