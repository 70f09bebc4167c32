/*
 * Receives the info status reply for the message detail screen and only logs it. On success it
 * serializes the bean back to JSON for the log; on failure it logs the exception. The screen
 * itself is not changed.
 */
package controller.mine;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.InfoStatusBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class MineInformationStatusCallback implements ResultCallback2<InfoStatusBean> {
    final MineInformationDetailActivity activity;

    MineInformationStatusCallback(MineInformationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InfoStatusBean infoStatusBean) {
        Gson gson = new Gson();
        LogUtil.log_I("cxd", "infoStatusBean:" + NBSGsonInstrumentation.toJson(gson, infoStatusBean));
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("cxd", "onFail:" + ex);
    }
}
