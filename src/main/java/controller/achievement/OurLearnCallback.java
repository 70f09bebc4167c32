/*
 * Parses the response into OurLearnBean and passes its data to showOurLearns, logging the raw JSON
 * first.
 */
package controller.achievement;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.OurLearnBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

//我的课程
    @NBSInstrumented
    class OurLearnCallback implements ResultCallback2<String> {

        final AchievementLearnRecordActivity activity;

        OurLearnCallback(AchievementLearnRecordActivity activity) {
            this.activity = activity;
        }


        /**
         * Both success and failure end by calling refreshView.stopRefresh(). On failure the list is replaced
         * by the state (false, false, true).
         */
        @Override
        public void onSuccess(String s) {
            LogUtil.I("cxd", "OurLearnBean:" + s);
            OurLearnBean bean =
                    NBSGsonInstrumentation.fromJson(new Gson(), s, OurLearnBean.class);
            // Whatever getData returns, null included, goes straight to showOurLearns; this
            // callback adds no empty-state check of its own.
            activity.showOurLearns(bean.getData());
            activity.refreshView.stopRefresh();
        }

        @Override
        public void onFail(Throwable e) {
            activity.refreshView.stopRefresh();
            activity.showState(false, false, true);
            // The error is logged only after the refresh has stopped and the state has been
            // switched.
            LogUtil.log_I("cxd", "Throwable" + e);
        }

    }
