/*
 * Handles the all-learning-records response. It parses the JSON into AllLearnBean and either shows
 * the empty state or gives the groups to the activity and expands some of them. The filled-list
 * path and the failure path both call stopRefresh.
 */
package controller.achievement;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.AllLearnBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

//全部学习记录回调
    @NBSInstrumented
     class AllLearnCallback implements ResultCallback2<String> {

        final AchievementLearnRecord2Activity activity;

        AllLearnCallback(AchievementLearnRecord2Activity activity) {
            this.activity = activity;
        }


        @Override
        public void onSuccess(String s2) {
            LogUtil.e("cxd", "OurLearnBean:" + s2);
            AllLearnBean bean2 =
                    NBSGsonInstrumentation.fromJson(new Gson(), s2, AllLearnBean.class);
            if (null == bean2.getData()) {
                activity.showState(false, true, false);
            } else if (bean2.getData().size() == 1
                    && bean2.getData().get(0).getUnderlineClassArr().size() == 0
                    && bean2.getData().get(0).getOnlineClassArr().size() == 0) {
                // A single group whose offline and online class lists are both empty is treated
                // the same as null data.
                activity.showState(false, true, false);
            } else {
                activity.showRecords(bean2.getData());
                activity.refreshView.stopRefresh();
                int groupCount = activity.adapter.getRecords().size();
                // Groups are read back through the adapter after showRecords. Only those with
                // classTimeStatus 1 start expanded, and false expands them without animation.
                for (int i = 0, j = groupCount; i < j; i++) {
                    if (activity.adapter.getRecords().get(i).getClassTimeStatus() == 1) {
                        activity.expandableListView.expandGroup(i, false);
                    }
                }
            }
        }

        @Override
        public void onFail(Throwable e) {
            // On failure the refresh stops first, then the same state as empty data is shown.
            activity.refreshView.stopRefresh();
            activity.showState(false, true, false);
            LogUtil.log_I("cxd", "Throwable" + e);
        }

    }
