/*
 * Receives the list of usable coupons for the pay options screen and sets the initial price. If
 * there is no usable coupon, the coupon layout is shown and payPrice is rounded from
 * discountPrice. Otherwise the first coupon becomes the only selection, the adapter and
 * couponUserIds are filled, and the price is computed by its type as in the item click listener.
 * Type 2 is handed to loadCouponPrice. Both outcomes end by stopping the refresh view, and failure
 * also shows a toast.
 */
package controller.home;

import android.view.View;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.math.BigDecimal;

import model.Bean.EnableCouponBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

@NBSInstrumented
class CouponResponseCallback implements ResultCallback2<EnableCouponBean> {
    final LessonPayOptionsActivity payOptionsActivity;

    CouponResponseCallback(LessonPayOptionsActivity payOptionsActivity) {
        this.payOptionsActivity = payOptionsActivity;
    }

    @Override
    public void onSuccess(EnableCouponBean result) {
        LogUtil.log_I("cxd", NBSGsonInstrumentation.toJson(new Gson(), result));
        payOptionsActivity.enableCoupons = result.getData();
        // Only the first entry's coupon is checked for null, and the later get(0) calls rely on
        // it.
        if (payOptionsActivity.enableCoupons == null || payOptionsActivity.enableCoupons.size() == 0 || payOptionsActivity.enableCoupons.get(0).getCoupon() == null) {
            payOptionsActivity.couponLayout.setVisibility(View.VISIBLE);
            BigDecimal b = new BigDecimal(payOptionsActivity.discountPrice);
            // This branch sets only payPrice. priceText is not written here.
            payOptionsActivity.payPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        } else {
            payOptionsActivity.couponLayout.setVisibility(View.GONE);
            // Clearing first makes coupon 0 the single selection before the adapter and ids are
            // built from it.
            payOptionsActivity.selectedCoupons.clear();
            payOptionsActivity.selectCoupon(0, payOptionsActivity.enableCoupons.get(0).getCoupon().getType());
            payOptionsActivity.couponAdapter.setData(payOptionsActivity.enableCoupons, payOptionsActivity.selectedCoupons);//选中第一张优惠券
            payOptionsActivity.couponUserIds = payOptionsActivity.joinCouponIds(payOptionsActivity.selectedCoupons);//选中的优惠券ids
            if (payOptionsActivity.enableCoupons.get(0).getCoupon().getType() == 0) {
                payOptionsActivity.lesson_order_coupon_name.setText("折扣券");//折扣券
                double discount = payOptionsActivity.enableCoupons.get(0).getCoupon().getDiscount();
                discount = discount / 10;
                payOptionsActivity.lesson_order_coupon.setText(discount + "折>");
                // Example: discountPrice 100 with a discount of 85 gives 8.5, and 100 * 8.5 / 10 =
                // 85.
                payOptionsActivity.originalPrice = payOptionsActivity.discountPrice * discount / 10;
            } else if (payOptionsActivity.enableCoupons.get(0).getCoupon().getType() == 1) {
                payOptionsActivity.lesson_order_coupon_name.setText("现金券");//现金券
                payOptionsActivity.lesson_order_coupon.setText("-¥"+payOptionsActivity.enableCoupons.get(0).getCoupon().getPrice()+">");
                payOptionsActivity.originalPrice = payOptionsActivity.discountPrice - payOptionsActivity.enableCoupons.get(0).getCoupon().getPrice();
                // A negative result such as 30 - 50 = -20 is clamped to 0. A type outside 0-2
                // leaves originalPrice as it was before the rounding below.
                payOptionsActivity.originalPrice = payOptionsActivity.originalPrice >= 0 ? payOptionsActivity.originalPrice : 0;

            }
            // The null checks repeat the outer ones, so only the type decides here. Type 2 leaves
            // pricing to loadCouponPrice. Other types round half-up to 2 places and display
            // the result.
            if (payOptionsActivity.enableCoupons == null || payOptionsActivity.enableCoupons.size() == 0 || payOptionsActivity.enableCoupons.get(0).getCoupon() == null || payOptionsActivity.enableCoupons.get(0).getCoupon().getType() != 2) {
                BigDecimal b = new BigDecimal(Double.toString(payOptionsActivity.originalPrice));
                payOptionsActivity.payPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                payOptionsActivity.priceText.setText(String.valueOf(payOptionsActivity.payPrice));
            } else {
                payOptionsActivity.lesson_order_coupon_name.setText("抵扣券");//抵扣券
                int position = 0;
                // Passes position 0 because the first coupon is the one just selected.
                payOptionsActivity.loadCouponPrice(position);
            }
        }
        // Reached after either branch, so the refresh indicator stops whether or not coupons came
        // back.
        payOptionsActivity.refreshView.stopRefresh();
    }

    @Override
    public void onFail(Throwable throwable) {
        LogUtil.log_I("cxd","ex:"+throwable);
        payOptionsActivity.refreshView.stopRefresh();
        // The toast reads roughly "data request failed, please choose the order action again".
        ToastUtil.show(payOptionsActivity, "数据请求失败，请重新选择订单操作",0);
    }
}
