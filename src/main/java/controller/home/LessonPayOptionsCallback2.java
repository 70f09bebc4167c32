/*
 * Handles the setting that decides whether the lilyb payment row is offered. A data value of "1"
 * shows the row container and its divider line; any other value hides both. After the visibility
 * is set, the earnest-money order passed in at construction is loaded.
 */
package controller.home;

import android.view.View;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.OrderDetailBean;
import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class LessonPayOptionsCallback2 implements ResultCallback2<String> {
    final LessonPayOptionsActivity payActivity;
    final OrderDetailBean orderBean;

    LessonPayOptionsCallback2(final LessonPayOptionsActivity payActivity, final OrderDetailBean orderBean) {
        this.payActivity = payActivity;
        this.orderBean = orderBean;
    }

    @Override
    public void onSuccess(String str) {
        // The comparison is exact string equality, so "1" shows the row while "0", "2" or " 1"
        // hide it.
        if (NBSGsonInstrumentation.fromJson(new Gson(), str, SettingBean.class).getData().equals("1")) {
            this.payActivity.fl_lilyb_con.setVisibility(View.VISIBLE);
            this.payActivity.i_line_lilyb.setVisibility(View.VISIBLE);
        } else {
            this.payActivity.fl_lilyb_con.setVisibility(View.GONE);
            this.payActivity.i_line_lilyb.setVisibility(View.GONE);
        }
        // The order loads after either branch, so it appears whether or not the row is offered.
        this.payActivity.loadEarnestMoneyOrder(this.orderBean);
    }

    @Override
    public void onFail(Throwable th) {
        // On failure the order is not loaded; only the refresh stops.
        LogUtil.log_I("dev", "onFail:" + th);
        this.payActivity.refreshView.stopRefresh();
    }
}
