/*
 * Parses a raw JSON reply into ResponseBean and logs its message and code for
 * MineSettingsActivity. Failures are logged as well, and neither path updates the screen or
 * notifies the user.
 */
package controller.mine;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.ResponseBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class MineSettingsResponseCallback implements ResultCallback2<String> {
    final MineSettingsActivity settingsActivity;

    MineSettingsResponseCallback(MineSettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onSuccess(String bean) {
        Gson gson = new Gson();
        // The parsed bean is used only for the log line below; nothing is stored on
        // settingsActivity.
        ResponseBean responseBean = (ResponseBean) NBSGsonInstrumentation.fromJson(gson,bean,ResponseBean.class);
        LogUtil.log_I("cxd", "responseBean:" + responseBean.getMsg() + "/" + responseBean.getCode());
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("cxd", "ex:" + ex);
    }
}
