/*
 * Parses the offline lesson list response into OfflineLessonBean and hands its data to
 * showOfflineLessons, logging the raw JSON after the list is shown.
 */
package controller.achievement;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.OfflineLessonBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

//课程班级回调
    @NBSInstrumented
    class OfflineLessonCallback implements ResultCallback2<String> {

        final AchievementLearnRecordActivity activity;

        OfflineLessonCallback(AchievementLearnRecordActivity activity) {
            this.activity = activity;
        }

        /**
         * Shows the parsed offline lessons, then calls refreshView.stopRefresh(), as the failure path also
         * does.
         */
        @Override
        public void onSuccess(String s1) {
            OfflineLessonBean bean = NBSGsonInstrumentation.fromJson(new Gson(), s1, OfflineLessonBean.class);
            activity.showOfflineLessons(bean.getData());
            LogUtil.i("cxd", "offline:" + s1);
            activity.refreshView.stopRefresh();
        }

        @Override
        public void onFail(Throwable e) {
            activity.refreshView.stopRefresh();
            // No list data is passed on failure; the activity shows the state (false, false, true)
            // after the refresh stops.
            activity.showState(false, false, true);
        }

    }
