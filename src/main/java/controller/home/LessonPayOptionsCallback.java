/*
 * Handles the deduction-order response on the lesson payment screen. It shows the deduction
 * amount, stores the parsed DJOrderBean in the static LessonPayOptionsActivity.djOrder, and then
 * builds the coupon picker from the order detail captured at construction. On failure it only
 * stops the refresh view and logs, so the coupon picker is not set up.
 */
package controller.home;

import android.util.Log;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.DJOrderBean;
import model.Bean.OrderDetailBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class LessonPayOptionsCallback implements ResultCallback2<String> {
    final LessonPayOptionsActivity activity;
    final OrderDetailBean orderDetail;

    LessonPayOptionsCallback(LessonPayOptionsActivity lessonPayOptionsActivity, OrderDetailBean orderDetailBean) {
        this.activity = lessonPayOptionsActivity;
        this.orderDetail = orderDetailBean;
    }

    @Override
    public void onSuccess(String str) {
        Log.i("dev2-dj", str);
        DJOrderBean djOrderBean = NBSGsonInstrumentation.fromJson(new Gson(), str, DJOrderBean.class);
        if (djOrderBean.getData() != null) {
            // A price of 12.50 shows as "- ¥12.50". With no data, the label shows zero and djOrder
            // is cleared.
            activity.lesson_order_lily_dj.setText("- ¥" + djOrderBean.getData().getPrice());
            // djOrder is static, so every LessonPayOptionsActivity instance sees this bean until
            // the next response replaces it.
            LessonPayOptionsActivity.djOrder = djOrderBean;
        } else {
            activity.lesson_order_lily_dj.setText("- ¥0.00");
            LessonPayOptionsActivity.djOrder = null;
        }
        // This runs in both branches, so the picker is always built after djOrder has been set or
        // cleared.
        activity.setupCouponPicker(orderDetail);
    }

    @Override
    public void onFail(Throwable th) {
        activity.refreshView.stopRefresh();
        LogUtil.log_I("dev1", "onFail:" + th);
    }
}
