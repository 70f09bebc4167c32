/*
 * Acts on an order-info reply for LessonOrdersActivity through one of four outcomes, checked in
 * order: an error code, missing data, a status of 1, or any other status.
 */
package controller.home;

import android.widget.Toast;
import app.constants.AppConstants;

import model.Bean.OrderInfoBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class LessonOrderInfoCallback implements ResultCallback2<OrderInfoBean> {
    final LessonOrdersActivity activity;

    LessonOrderInfoCallback(LessonOrdersActivity lessonOrdersActivity) {
        this.activity = lessonOrdersActivity;
    }

    @Override
    public void onSuccess(OrderInfoBean response) {
        LogUtil.log_I("dbg", "orderInfoBean:" + response.getCode() + "/" + response.getData());
        // With errorCode900 the server message is shown and the submit button is made unclickable
        // and recoloured; null data gets the same treatment with a fixed message.
        if (response.getCode() == AppConstants.errorCode900) {
            ToastUtil.show(this.activity, response.getMsg(), Toast.LENGTH_SHORT);
            this.activity.submitButton.setClickable(false);
            this.activity.submitButton.setBackgroundColor(this.activity.getResources().getColor(2131099812));
        } else if (response.getData() == null) {
            this.activity.submitButton.setClickable(false);
            ToastUtil.show(this.activity, "订单获取失败", Toast.LENGTH_SHORT);
            this.activity.submitButton.setBackgroundColor(this.activity.getResources().getColor(2131099812));
        } else if (response.getData().getStatus() == 1) {
            this.activity.showPurchaseSuccessDialog(response);
        } else {
            // Any other status opens LessonPayOptionsActivity with the order id as the only int
            // extra, under the key "orderId".
            this.activity.skip(new String[]{"orderId"}, new int[]{response.getData().getId()}, LessonPayOptionsActivity.class, -100, false);
        }
    }

    @Override
    public void onFail(Throwable e) {
        LogUtil.log_I("dbg", "ex：" + e);
    }
}
