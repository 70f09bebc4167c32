/*
 * Caches the fetched user bean on the message screen and has the screen render it. A failure is
 * only logged and leaves the screen unchanged.
 */
package controller.mine;

import model.Bean.UserBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class MineMessageUserCallback implements ResultCallback2<UserBean> {
    final MineMessageActivity activity;

    MineMessageUserCallback(MineMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserBean userBean) {
        activity.userBean = userBean;
        activity.showUserInfo(userBean);
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("cxd", "ex::" + ex);
    }
}
