/*
 * Reads the user record from the server and stores, in the web view screen's reserved flag,
 * whether the user already has an appointment.
 */
package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.UserBean;
import model.NetworkUtils.ResultCallback2;

@NBSInstrumented
class UserAppointmentCallback implements ResultCallback2<String> {
    final HomeWebViewActivity activity;

    UserAppointmentCallback(HomeWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        final UserBean bean = NBSGsonInstrumentation.fromJson(new Gson(), data, UserBean.class);
        // Each success overwrites reserved, while a failure leaves its earlier value unchanged.
        activity.reserved = bean.getData().isAppointment();
    }

    @Override
    public void onFail(Throwable ex) {
    }
}
