/*
 * Handles the price reply after the coupon at a given position is chosen for an order. A negative
 * result undoes that choice. Otherwise the coupon count text and the pay price are updated.
 */
package controller.home;

import android.widget.Toast;

import model.Bean.SettingBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class LessonPayCouponCallback implements ResultCallback2<String> {
    final LessonPayOptionsActivity activity;
    /**
     * The coupon position this request was made for. It is the value taken out of selectedCoupons
     * when the price comes back negative.
     */
    final int position;

    LessonPayCouponCallback(LessonPayOptionsActivity activity, int i) {
        this.activity = activity;
        position = i;
    }

    @Override
    public void onSuccess(String s) {
        SettingBean re = activity.gson.fromJson(s, SettingBean.class);
        if (s != null && !s.equals("")) {
            // The reply's data holds the price as a string. Below zero means the chosen coupons
            // exceed the maximum, so the last choice is undone and the adapter is refreshed with
            // the remaining set.
            float now_cast = Float.parseFloat(re.getData());
            if (now_cast < 0) {
                activity.selectedCoupons.remove(Integer.valueOf(position));
                activity.couponAdapter.setSelectedCoupons(activity.selectedCoupons);
                ToastUtil.show(activity, "已超过优惠券最大限额", Toast.LENGTH_SHORT);
                return;
            }
            // Shows how many coupons are still selected, e.g. two coupons give "2张".
            activity.lesson_order_coupon.setText(activity.selectedCoupons.size() + "张");
            activity.updatePayPrice(activity.orderDetail, now_cast);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("devB---", ex.getMessage());
        ToastUtil.show(activity, "数据获取失败，请重新选择！", Toast.LENGTH_SHORT);
    }
}
