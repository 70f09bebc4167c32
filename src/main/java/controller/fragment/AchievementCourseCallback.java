/*
 * Parses the course-record JSON returned for AchievementFragment into an OurCourseBean and hands
 * its data list to the fragment's adapter through setCourseList. The raw response is logged before
 * parsing, and a failed request is ignored.
 */
package controller.fragment;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.OurCourseBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class AchievementCourseCallback implements ResultCallback2<String> {
    AchievementFragment fragment;

    AchievementCourseCallback(AchievementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String courseRecord) {
        LogUtil.i("cxd", "courseRecord:" + courseRecord);
        OurCourseBean bean2 = NBSGsonInstrumentation.fromJson(new Gson(), courseRecord, OurCourseBean.class);
        // If the response has no data list, this call throws before the adapter is updated.
        bean2.getData().size();
        this.fragment.adapter.setCourseList(bean2.getData());
    }

    @Override
    public void onFail(Throwable t) {
    }
}
