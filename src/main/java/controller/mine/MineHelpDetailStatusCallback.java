/*
 * Maps the status reply onto the detail screen's result view. A null solve field calls showResult
 * with false, and any non-null value calls it with true; failures are ignored.
 */
package controller.mine;

import model.Bean.SystemHelpStatusBean;
import model.NetworkUtils.ResultCallback2;

class MineHelpDetailStatusCallback implements ResultCallback2<SystemHelpStatusBean> {
    final MineHelpDetailActivity activity;

    MineHelpDetailStatusCallback(MineHelpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SystemHelpStatusBean systemHelpStatusBean) {
        if (systemHelpStatusBean.getData().getSolve() == null) {
            activity.showResult(false);
        } else {
            activity.showResult(true);
        }
    }

    @Override
    public void onFail(Throwable ex) {
    }
}
