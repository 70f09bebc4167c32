/*
 * Handles the server reply to a pay-order request, parsed into a ResponseBean. Listed error codes
 * show the server message, and missing data shows a notice. Code 200 either queries the order
 * status when data is "success", or sends data to startPaymentCheck or launchWeChatPay depending
 * on payMode. Each handled branch and the failure path re-enable the pay button and paint it red.
 * A reply that matches no branch, such as code 500 with non-null data, changes nothing on screen.
 */
package controller.home;

import android.widget.Toast;

import com.google.gson.Gson;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.constants.AppConstants;

import model.Bean.ResponseBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

@NBSInstrumented
class PayOrderCallback implements ResultCallback2<String> {
    final LessonPayOptionsActivity activity;
    final int payMode;

    PayOrderCallback(LessonPayOptionsActivity activity, int payMode) {
        this.activity = activity;
        this.payMode = payMode;
    }

    @Override
    public void onSuccess(String s) {
        ResponseBean responseBean = NBSGsonInstrumentation.fromJson(new Gson(), s, ResponseBean.class);
        LogUtil.log_I("cxd", "orderInfo:" + s);
        LogUtil.log_I("cxd", "responseBean:" + responseBean.getCode());
        // These codes are checked before data, so an error reply with null data still shows its
        // server message and not the null-data notice.
        if (responseBean.getCode() == 314 ||
                responseBean.getCode() == 1002 ||
                responseBean.getCode() == 913 ||
                responseBean.getCode() == 804 ||
                responseBean.getCode() == 3002 ||
                responseBean.getCode() == 8000) {
            ToastUtil.show(activity, responseBean.getMsg(), Toast.LENGTH_SHORT);
            activity.payButton.setEnabled(true);
            activity.payButton.setBackgroundColor(activity.getResources().getColor(R.color.red));
        } else if (responseBean.getData() == null) {
            // Reached only for codes outside the list. For example, code 200 with null data stops
            // here, before the 200 branches below.
            ToastUtil.show(activity, "获取支付信息为null，请稍后重试", Toast.LENGTH_SHORT);
            activity.payButton.setEnabled(true);
            activity.payButton.setBackgroundColor(activity.getResources().getColor(R.color.red));
        } else if (responseBean.getCode() == 200 && responseBean.getData().equals("success")) {
            // When data equals "success" the order status is queried, and neither payMode branch
            // runs, whatever payMode is.
            activity.queryOrderStatus();
            // The pay button is also re-enabled on the 200 paths.
            activity.payButton.setEnabled(true);
            activity.payButton.setBackgroundColor(activity.getResources().getColor(R.color.red));
        } else if (responseBean.getCode() == 200 && payMode == AppConstants.retryOne) {
            // payMode decides where data goes: retryOne to startPaymentCheck, retryZero to
            // launchWeChatPay. A 200 reply with any other mode matches no branch.
            activity.startPaymentCheck(responseBean.getData());
            activity.payButton.setEnabled(true);
            activity.payButton.setBackgroundColor(activity.getResources().getColor(R.color.red));
        } else if (responseBean.getCode() == 200 && payMode == AppConstants.retryZero) {
            activity.launchWeChatPay(responseBean.getData());
            activity.payButton.setEnabled(true);
            activity.payButton.setBackgroundColor(activity.getResources().getColor(R.color.red));
        }
        // This runs for every reply, including the error branches.
        LogUtil.log_I("cxd", "orderInfo：" + responseBean.getData());
    }

    @Override
    public void onFail(Throwable ex) {
        // Network failures are logged and the pay button is re-enabled.
        LogUtil.log_I("cxd", "ex:" + ex);
        ToastUtil.show(activity, "网络异常，请稍后重试", Toast.LENGTH_SHORT);
        activity.payButton.setEnabled(true);
        activity.payButton.setBackgroundColor(activity.getResources().getColor(R.color.red));
    }
}
