/*
 * Passes a fetched UserBean to the leaderboard activity's bindUserInfo. A failed request is
 * ignored and leaves the activity untouched.
 */
package controller.home;

import model.Bean.UserBean;
import model.NetworkUtils.ResultCallback2;

class LeaderBoardUserCallback implements ResultCallback2<UserBean> {
    final LessonLeaderBoardActivity activity;

    LeaderBoardUserCallback(LessonLeaderBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserBean userBean) {
        activity.bindUserInfo(userBean);
    }

    @Override
    public void onFail(Throwable ex) {

    }
}
