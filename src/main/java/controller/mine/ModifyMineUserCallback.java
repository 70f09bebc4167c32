/*
 * Passes the fetched user bean to the edit screen so it can fill its fields. Failures are ignored
 * and the fields keep their content.
 */
package controller.mine;

import model.Bean.UserBean;
import model.NetworkUtils.ResultCallback2;

class ModifyMineUserCallback implements ResultCallback2<UserBean> {
    final ModifyMineMessageActivity activity;

    ModifyMineUserCallback(ModifyMineMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserBean userBean) {
        activity.fillUserInfo(userBean);
    }

    @Override
    public void onFail(Throwable ex) {

    }
}
