/*
 * Applies a fetched UserBean to CourseProgressFragment. A null bean resets the fragment's stats
 * through resetStats, any other bean goes to setCourseDetail, and a failed request is only logged.
 */
package controller.fragment;

import model.Bean.UserBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class CourseProgressUserCallback implements ResultCallback2<UserBean> {
    CourseProgressFragment courseProgressFragment;

    CourseProgressUserCallback(CourseProgressFragment fragment) {
        this.courseProgressFragment = fragment;
    }

    @Override
    public void onSuccess(UserBean achievement) {
        if (achievement == null) {
            this.courseProgressFragment.resetStats();
        } else {
            this.courseProgressFragment.setCourseDetail(achievement);
        }
    }

    @Override
    public void onFail(Throwable t) {
        LogUtil.log_I("cxd", "error:" + t);
    }
}
