/*
 * Receives the coupon list response and chooses between the empty-state page and the coupon
 * adapter. When the ENABLE, USED, EXPIRE and UNENABLE lists are all empty, it fills the activity's
 * tourists placeholder with text and an image. Otherwise it hands the whole data object to
 * couponAdapter. Failures are only logged.
 */
package controller.mine;

import android.view.View;

import com.obdera.lilyenglish.R;

import model.Bean.MineCouponBean;
import model.Bean.User;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class CouponListCallback implements ResultCallback2<MineCouponBean> {
    final MineCouponActivity couponActivity;

    CouponListCallback(MineCouponActivity couponActivity) {
        this.couponActivity = couponActivity;
    }

    @Override
    public void onSuccess(MineCouponBean response) {
        // All four sizes must be 0 for the placeholder; a single entry in any one list sends the
        // data to the adapter instead.
        if (response.getData().getENABLE().size() == 0 && response.getData().getUSED().size() == 0 && response.getData().getEXPIRE().size() == 0 && response.getData().getUNENABLE().size() == 0) {
            couponActivity.mine_coupon_empty.setVisibility(View.GONE);
            couponActivity.touristsPage.setVisibility(View.VISIBLE);
            couponActivity.touristsContent.setText("您还没有优惠券哦～");
            couponActivity.touristsImg.setImageDrawable(couponActivity.getResources().getDrawable(R.drawable.home_coupon_nothing_img));
            User.getInstance().getType();
            // The placeholder's action button is hidden only for user type 6 and shown for every
            // other type.
            if (User.getInstance().getType() == 6) {
                couponActivity.touristsAction.setVisibility(View.GONE);
            } else {
                couponActivity.touristsAction.setVisibility(View.VISIBLE);
            }
        } else {
            couponActivity.mine_coupon_empty.setVisibility(View.GONE);
            couponActivity.couponAdapter.setData(response.getData());
        }

    }

    @Override
    public void onFail(Throwable exception) {
        LogUtil.log_I("cxd", "ex:" + exception);
    }
}
