/*
 * Handles the server reply on the public class reservation screen. An empty body is ignored.
 * Otherwise the parsed code picks the next step: 200 sends the verification code, and 301 shows a
 * dialog offering SMS code login. Other codes do nothing, and failures are only logged.
 */
package controller.home;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import controller.SMSCodeLoginActivity;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

import view.MessageDialog;

@NBSInstrumented
class ReservationResponseCallback implements ResultCallback2<String> {
    final ReservationPublicClassActivity reservationActivity;

    ReservationResponseCallback(ReservationPublicClassActivity activity) {
        this.reservationActivity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        Gson gson = new Gson();
        SettingBean bean = NBSGsonInstrumentation.fromJson(gson, result, SettingBean.class);
        if (bean.getCode() == 200) {
            reservationActivity.sendVerifyCode();
        } else if (bean.getCode() == 301) {
            MessageDialog dialog = new MessageDialog(reservationActivity);
            // The title reads roughly "this account already exists, please log in with a
            // verification code". Only the negative button, labelled "login", gets an action.
            dialog.setDialogTitle("该账号已存在\n请进行验证码登录");
            dialog.setNegativeText("登录");
            dialog.setNegativeListener(() -> {
                Intent intent = new Intent(reservationActivity, SMSCodeLoginActivity.class);
                // Opens SMS code login with isTourists set to true.
                intent.putExtra("isTourists", true);
                reservationActivity.startActivity(intent);
                // Finishing after startActivity removes the reservation screen, so back does not
                // return to it.
                reservationActivity.finish();
            });
            dialog.show();
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("zfk-->", "" + ex.getMessage());
    }
}
