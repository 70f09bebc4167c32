/*
 * Forwards a fetched UserBean unchanged to AchievementFragment.setCourseDetail; a failed request
 * only logs the throwable under the "cxd" tag and leaves the fragment untouched.
 */
package controller.fragment;

import model.Bean.UserBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class AchievementUserCallback implements ResultCallback2<UserBean> {
    AchievementFragment fragment;

    AchievementUserCallback(AchievementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserBean achievement) {
        this.fragment.setCourseDetail(achievement);
    }

    @Override
    public void onFail(Throwable t) {
        LogUtil.log_I("cxd", "error:" + t);
    }
}
