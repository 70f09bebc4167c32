/*
 * Receives the help detail reply and only logs its message; the screen is not updated on success
 * or on failure.
 */
package controller.mine;

import model.Bean.SystemHelpDetailBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class MineHelpDetailCallback implements ResultCallback2<SystemHelpDetailBean> {
    final MineHelpDetailActivity activity;

    MineHelpDetailCallback(MineHelpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SystemHelpDetailBean systemHelpDetailBean) {
        LogUtil.log_I("cxd", "result:" + systemHelpDetailBean.getMsg());
    }

    @Override
    public void onFail(Throwable ex) {

    }
}
