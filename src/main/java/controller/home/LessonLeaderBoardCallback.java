/*
 * Parses the user's course ranking reply into a ClassRankBean and hands its data to the
 * leaderboard activity. Failures are ignored.
 */
package controller.home;

import com.google.gson.Gson;

import model.Bean.ClassRankBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/**
 * 获取用户课程排名
 */
class LessonLeaderBoardCallback implements ResultCallback2<String> {

    final LessonLeaderBoardActivity activity;

    LessonLeaderBoardCallback(LessonLeaderBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.i("devA", "rank:" + s);
        ClassRankBean bean = new Gson().fromJson(s, ClassRankBean.class);
        LogUtil.log_E("devC_adapter_data", s);
        // showUserRank gets only the data part. The reply's code is not checked before it is
        // passed on.
        activity.showUserRank(bean.getData());
    }

    @Override
    public void onFail(Throwable ex) {
    }
}
