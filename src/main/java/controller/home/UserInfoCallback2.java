/*
 * Passes a fetched UserBean to the test-result activity's loadUserAvatar. A failed request is
 * ignored and leaves the activity unchanged.
 */
package controller.home;

import model.Bean.UserBean;
import model.NetworkUtils.ResultCallback2;

class UserInfoCallback2 implements ResultCallback2<UserBean> {
    final LessonTestResultActivity activity;

    UserInfoCallback2(LessonTestResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserBean userBean) {
        activity.loadUserAvatar(userBean);
    }

    @Override
    public void onFail(Throwable ex) {

    }
}
