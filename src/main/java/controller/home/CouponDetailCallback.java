/*
 * Network callback that fills the coupon name and coupon content text views of
 * LessonOrderDetailActivity from a CouponDetailBean. The coupon's type code picks both the label
 * and the format of the content.
 */
package controller.home;

import model.Bean.CouponDetailBean;
import model.NetworkUtils.ResultCallback2;

class CouponDetailCallback implements ResultCallback2<CouponDetailBean>
{
    final LessonOrderDetailActivity activity;
    
    CouponDetailCallback(final LessonOrderDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(final CouponDetailBean couponDetailBean) {
        if (couponDetailBean.getData() != null) {
            // Only type codes 0, 1 and 2 are handled. Any other code, or a null data object,
            // leaves both views as they were.
            if (couponDetailBean.getData().getCoupon().getType() == 0) {
                this.activity.lesson_order_coupon_name.setText("\u6298\u6263\u5238");
                // Shows the discount divided by 10 followed by a suffix. If getDiscount returns an
                // integer type, the division truncates, so 85 becomes 8.
                this.activity.lesson_order_coupon_content.setText(couponDetailBean.getData().getCoupon().getDiscount() / 10 + "\u6298");
            }
            else if (couponDetailBean.getData().getCoupon().getType() == 1) {
                this.activity.lesson_order_coupon_name.setText("\u73b0\u91d1\u5238");
                this.activity.lesson_order_coupon_content.setText("-\u00a5" + couponDetailBean.getData().getCoupon().getPrice());
            }
            else if (couponDetailBean.getData().getCoupon().getType() == 2) {
                this.activity.lesson_order_coupon_name.setText("\u62b5\u6263\u5238");
                this.activity.lesson_order_coupon_content.setText("1\u5f20");
            }
        }
    }
    
    /**
     * Failures are ignored, so both views keep their previous text.
     */
    @Override
    public void onFail(final Throwable t) {
    }
}
