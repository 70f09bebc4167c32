/*
 * Applies a fetched order detail to the pay options screen. It stores the class id, the order and
 * the coupon price, then either sets up the coupon picker or loads bill settings depending on the
 * order type. It saves the class and course names in static fields and, for a code of 200,
 * configures the agreement box and the pay button. Types 0 to 2 require the agreement to be
 * checked before paying; other types enable the button directly.
 */
package controller.home;

import android.view.View;

import com.obdera.lilyenglish.R;

import model.Bean.OrderDetailBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class PayOptionsOrderCallback implements ResultCallback2<OrderDetailBean> {
    final LessonPayOptionsActivity activity;

    PayOptionsOrderCallback(LessonPayOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderDetailBean result) {
        // The order is bound and its price taken as couponPrice only when both the result and its
        // data are present.
        if (result != null) {
            LessonPayOptionsActivity.classId = result.getData().getClassId();
            activity.orderDetail = result;
            if (activity.orderDetail.getData() != null) {
                activity.bindOrderDetail(activity.orderDetail);
                activity.couponPrice = activity.orderDetail.getData().getPrice();
            }
        }
        // Type 5 hides ll_all_cup and fl_lilyb_con, and type 3 hides only ll_all_cup; both set up
        // the picker and stop the refresh here, while other types go through loadBillsSetting.
        if (result.getData().getType() == 5) {
            activity.ll_all_cup.setVisibility(View.GONE);
            activity.fl_lilyb_con.setVisibility(View.GONE);
            activity.setupCouponPicker(result);
            activity.refreshView.stopRefresh();
        } else if (result.getData().getType() == 3) {
            activity.ll_all_cup.setVisibility(View.GONE);
            activity.setupCouponPicker(activity.orderDetail);
            activity.refreshView.stopRefresh();
        } else {
            activity.loadBillsSetting(result);
        }

        LessonPayOptionsActivity.className = result.getData().getClassName();
        LessonPayOptionsActivity.courseName = result.getData().getCourse().getName();
        if (result.getCode() == 200) {
            int type = result.getData().getType();
            // For types 0, 1 and 2 the pay button follows the protocol box, enabled in red when
            // checked and disabled with a different colour when not, and the agreement is then
            // loaded.
            if (type == 0 || type == 1 || type == 2) {
                activity.protocolBox.setVisibility(View.VISIBLE);
                if (activity.protocolBox.isChecked()) {
                    activity.payButton.setEnabled(true);
                    activity.payButton.setBackgroundColor(activity.getResources().getColor(R.color.red));
                } else {
                    activity.payButton.setEnabled(false);
                    activity.payButton.setBackgroundColor(activity.getResources().getColor(2131099751));
                }
                activity.startAgreementLoad();
            } else {
                activity.payButton.setEnabled(true);
                activity.payButton.setBackgroundColor(activity.getResources().getColor(R.color.red));
                activity.protocolBox.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onFail(Throwable ex) {
        // A failure only stops the refresh view; the screen keeps what it already showed.
        activity.refreshView.stopRefresh();
        LogUtil.log_I("cxd", "ex：" + ex);
    }
}
