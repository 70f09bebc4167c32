/*
 * Forwards the result of a version check to MineSettingsActivity.showVersionDialog. A reply with
 * non-null data passes the whole bean, and a reply without data passes null, so showVersionDialog
 * has to handle both cases. Failures are only logged, and no dialog opens.
 */
package controller.mine;

import model.Bean.VersoncontrolBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class MineSettingsVersionCallback implements ResultCallback2<VersoncontrolBean> {
    final MineSettingsActivity settingsActivity;

    MineSettingsVersionCallback(MineSettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onSuccess(VersoncontrolBean versoncontrolBean) {
        LogUtil.log_I("cxd", "versoncontrolBean:" + versoncontrolBean.getCode() + "/" + versoncontrolBean.getData());
        if (versoncontrolBean.getData() != null) {
            settingsActivity.showVersionDialog(versoncontrolBean);
        } else {
            settingsActivity.showVersionDialog(null);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("cxd", "code:" + ex);
    }
}
