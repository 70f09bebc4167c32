/*
 * Parses the class-ranking JSON into ClassRankBean and passes its data straight to showRank,
 * logging the raw response under two tags. onFail is empty, so after a failure the rank list keeps
 * its earlier content.
 */
package controller.achievement;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.ClassRankBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

//获取班级排名回调
 @NBSInstrumented
 class ClassRankCallback implements ResultCallback2<String> {

    final AchievementLearnDetailActivity activity;

    ClassRankCallback(AchievementLearnDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.e("cxd", "rank：" + s);
        ClassRankBean bean = NBSGsonInstrumentation.fromJson(new Gson(), s, ClassRankBean.class);
        LogUtil.log_E("yangchuan_adapter_data", s);
        //展示班级排名列表
        activity.showRank(bean.getData());
    }

    @Override
    public void onFail(Throwable e) {
    }
}
