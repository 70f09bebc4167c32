/*
 * Fills the order detail screen from the order detail reply. After parsing with Gson it passes the
 * bean to showOrderDetail, then sets up the coupon row from the coupon count. It then decides from
 * the activity's paidStatus and the reply's code and type whether the course agreement is offered.
 */
package controller.home;

import android.view.View;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.constants.AppConstants;

import model.Bean.OrderDetailBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class OrderDetailCallback implements ResultCallback2<String> {
    final LessonOrderDetailActivity activity;

    OrderDetailCallback(LessonOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        OrderDetailBean detailBean = NBSGsonInstrumentation.fromJson(new Gson(), result, OrderDetailBean.class);
        LogUtil.log_I("tqz", result);
        activity.showOrderDetail(detailBean);
        if (detailBean != null && detailBean.getData() != null) {
            // Zero coupons shows the "none" text and hides the row. Exactly one passes its offset
            // amount to loadCoupon. Two or more, e.g. 3, shows "3张" with the voucher label.
            int couponCount = detailBean.getData().getCouponUserIdCount();
            if (couponCount == 0) {
                activity.lesson_order_coupon_content.setText("无");
                activity.lesson_order_coupon_name.setText("优惠券");
                activity.ll_con_couple.setVisibility(View.GONE);
            } else if (couponCount == 1) {
                // With a single coupon, getCouponUserId must hold a Double amount for this cast to
                // succeed.
                double consume = (Double) detailBean.getData().getCouponUserId();//抵消的金额
                activity.loadCoupon(consume);
                activity.ll_con_couple.setVisibility(View.VISIBLE);
            } else {
                activity.lesson_order_coupon_content.setText(couponCount + "张");
                activity.lesson_order_coupon_name.setText("抵扣券");
                activity.ll_con_couple.setVisibility(View.VISIBLE);
            }
        }
        // Only a running course whose reply has code 200 and type 0, 1 or 2 initialises the
        // agreement dialog. Any other type, or a course that is not running, hides the agreement
        // layout. A running course with a non-200 code leaves the layout as it was.
        if (activity.paidStatus == AppConstants.statusRunning) {//课程在进行中
            if (detailBean.getCode() == 200)//执行中的课才显示
            {
                int type = detailBean.getData().getType();
                switch (type) {
                    case 0:
                    case 1:
                    case 2:
                        activity.initAgreementDialog();//初始化课程协议
                        break;
                    default:
                        activity.protocolLayout.setVisibility(View.GONE);//移除课程协议
                        break;
                }
            }
        } else {
            activity.protocolLayout.setVisibility(View.GONE);//移除课程协议
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("tqz", "ex:" + ex);
    }
}
