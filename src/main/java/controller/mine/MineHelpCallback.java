/*
 * Parses the system help reply from JSON. Only when its code is 200 does it clear the screen's
 * state views and give the tab titles plus the parsed bean to the adapter. Any other code, or a
 * failure, leaves the screen as it was.
 */
package controller.mine;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SystemHelpBean;
import model.NetworkUtils.ResultCallback2;

@NBSInstrumented
class MineHelpCallback implements ResultCallback2<String> {
    final MineHelpActivity activity;

    MineHelpCallback(MineHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String string) {
        Gson gson = new Gson();
        SystemHelpBean systemHelpBean = NBSGsonInstrumentation.fromJson(gson, string, SystemHelpBean.class);
        if (systemHelpBean.getCode() == 200) {
            activity.setStateVisibility(false, false, false);
            activity.adapter.setData(activity.tabTitles, systemHelpBean);
        }
    }

    @Override
    public void onFail(Throwable ex) {

    }
}
