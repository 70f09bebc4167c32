/*
 * Toggles a coupon in the pay options list when its row is tapped, and reprices the order on the
 * activity. Tapping an unselected row adds it to selectedCoupons, rebuilds couponUserIds and
 * prices by coupon type: type 0 is a discount, type 1 subtracts cash, type 2 defers to
 * loadCouponPrice. Tapping a selected row removes it, then either reprices what remains or
 * restores discountPrice. Unless type 2 pricing is in play, the final block rounds the price and
 * writes the price and bills labels.
 */
package controller.home;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;

import model.Utils.LogUtil;

@NBSInstrumented
class CouponItemClickListener implements AdapterView.OnItemClickListener {
    final LessonPayOptionsActivity payOptionsActivity;

    CouponItemClickListener(LessonPayOptionsActivity payOptionsActivity) {
        this.payOptionsActivity = payOptionsActivity;
    }

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Pairs with onItemClickExit at the end of the method, so every path between them has to
        // fall through to the exit call rather than return early.
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // selectedCoupons is keyed by list position, so a tap on a position already present means
        // deselect.
        if (!payOptionsActivity.selectedCoupons.containsKey(position)) {
            // The selection is recorded before the ids are joined and the adapter is refreshed, so
            // both see the new coupon.
            payOptionsActivity.selectCoupon(position, payOptionsActivity.enableCoupons.get(position).getCoupon().getType());
            payOptionsActivity.couponUserIds = payOptionsActivity.joinCouponIds(payOptionsActivity.selectedCoupons);//选中的优惠券ids
            payOptionsActivity.couponAdapter.setSelectedCoupons(payOptionsActivity.selectedCoupons);
            if (payOptionsActivity.enableCoupons.get(position).getCoupon().getType() == 0) {
                payOptionsActivity.lesson_order_coupon_name.setText("折扣券");//折扣券
                double discount = payOptionsActivity.enableCoupons.get(position).getCoupon().getDiscount();
                discount = discount / 10;
                // The label shows the divided value, e.g. 85 becomes "8.5折>".
                payOptionsActivity.lesson_order_coupon.setText(discount + "折>");
                // discount is already divided, so 85 is passed as 8.5. Types 0 and 1 clear
                // isFreePayment; type 2 leaves it to loadCouponPrice.
                payOptionsActivity.originalPrice = payOptionsActivity.multiplyAndDivideByTen(payOptionsActivity.discountPrice, discount);
                LogUtil.log_I("cxd","moneyText:"+payOptionsActivity.originalPrice);
                payOptionsActivity.isFreePayment = false;
            } else if (payOptionsActivity.enableCoupons.get(position).getCoupon().getType() == 1) {
                payOptionsActivity.lesson_order_coupon_name.setText("现金券");//现金券
                payOptionsActivity.lesson_order_coupon.setText("-¥" + payOptionsActivity.enableCoupons.get(position).getCoupon().getPrice() + ">");
                // Cash coupons subtract from discountPrice, not from the current price. For
                // example, 30 minus a 50 coupon gives -20, which the next line clamps to 0.
                payOptionsActivity.originalPrice = payOptionsActivity.discountPrice - payOptionsActivity.enableCoupons.get(position).getCoupon().getPrice();
                payOptionsActivity.originalPrice = payOptionsActivity.originalPrice >= 0 ? payOptionsActivity.originalPrice : 0;
                payOptionsActivity.isFreePayment = false;
            } else if (payOptionsActivity.enableCoupons.get(position).getCoupon().getType() == 2) {
                payOptionsActivity.lesson_order_coupon_name.setText("抵扣券");//抵扣券
                // Type 2 only sets the label here. The price comes from loadCouponPrice, and the
                // rounding block below is skipped for it.
                payOptionsActivity.loadCouponPrice(position);
            }
        } else {
            // Removes the map entry keyed by the tapped position.
            payOptionsActivity.selectedCoupons.remove(Integer.valueOf(position));
            payOptionsActivity.couponAdapter.setSelectedCoupons(payOptionsActivity.selectedCoupons);
            if (payOptionsActivity.selectedCoupons.size() > 0) {
                payOptionsActivity.couponUserIds = payOptionsActivity.joinCouponIds(payOptionsActivity.selectedCoupons);//选中的优惠券ids
                // Repricing of the remaining selection goes through loadCouponPrice with position
                // 0, not the tapped position.
                payOptionsActivity.loadCouponPrice(0);
            } else {
                payOptionsActivity.couponUserIds = "";
                // With nothing selected, the price falls back to discountPrice and the labels
                // reset to "coupon" / "not selected".
                payOptionsActivity.originalPrice = payOptionsActivity.discountPrice;
                payOptionsActivity.lesson_order_coupon_name.setText("优惠券");
                payOptionsActivity.lesson_order_coupon.setText("未选择>");
            }
        }
        // Skipped when the tapped coupon is type 2 and something remains selected, which keeps
        // loadCouponPrice's result. Otherwise rounds half-up to 2 places and resets the
        // lily bills amount to the used value.
        if (payOptionsActivity.enableCoupons.get(position).getCoupon().getType() != 2 || payOptionsActivity.selectedCoupons.size() == 0) {
            // Building from Double.toString keeps the decimal digits as printed. For example,
            // 12.345 becomes "12.345" and rounds to 12.35. After a deselect that leaves coupons
            // selected, this block still runs for a non-type-2 tap and uses originalPrice as it
            // stands once loadCouponPrice(0) returns.
            BigDecimal b = new BigDecimal(Double.toString(payOptionsActivity.originalPrice));
            payOptionsActivity.payPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            payOptionsActivity.priceText.setText(String.valueOf(payOptionsActivity.payPrice));
            payOptionsActivity.billsAmount = payOptionsActivity.billsUsed;
            payOptionsActivity.lesson_order_lily_conversion.setText("- ¥" + payOptionsActivity.billsAmount);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        NBSActionInstrumentation.onItemClickExit();
    }
}
