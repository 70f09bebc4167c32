package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.UserBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

// Stores the fetched user info on the expert reservation screen.
@NBSInstrumented
class UserInfoCallback implements ResultCallback2<String> {
    /**
     * Receives the response on the expert reservation screen.
     */
    final ReservationExpertActivity activity;

    UserInfoCallback(ReservationExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        LogUtil.i("wyz", response);
        // The parsed bean replaces userBean on every success.
        activity.userBean = NBSGsonInstrumentation.fromJson(new Gson(), response, UserBean.class);
    }

    @Override
    public void onFail(Throwable ex) {

    }
}
