/*
 * Turns the order status reply into a pay dialog added to the activity under the tag "SignDialog".
 * A code equal to AppConstants.pageLimit builds a dialog with true and the class details,
 * including the other order's id, status and class name when there is one. Any other code, and any
 * failure, builds a dialog with false, noneId values and empty names.
 */
package controller.home;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.constants.AppConstants;

import model.Bean.OrderStatusBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class OrderStatusCallback implements ResultCallback2<String> {
    final LessonPayOptionsActivity activity;

    OrderStatusCallback(LessonPayOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("cxd", "orderStatus:" + result);
        Gson gson = new Gson();
        OrderStatusBean bean = NBSGsonInstrumentation.fromJson(gson, result, OrderStatusBean.class);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // Which status opens the detailed dialog depends on the value of AppConstants.pageLimit,
        // the constant the code is compared with.
        if (bean.getCode() == AppConstants.pageLimit) {
            // An otherOrderId equal to noneId means there is no other order, so those fields get
            // noneId and an empty name instead.
            if (bean.getData().getOtherOrderId() != AppConstants.noneId) {
                ft.add(LessonPayOptionsActivity.PayDialog.newInstance(true,
                        bean.getData().getOtherOrderId(),
                        bean.getData().getClassName(),
                        bean.getData().getOtherOrderStatus(),
                        bean.getData().getOtherClassName(),
                        bean.getData().getType()), "SignDialog");
            } else {
                ft.add(LessonPayOptionsActivity.PayDialog.newInstance(true,
                        AppConstants.noneId,
                        bean.getData().getClassName(),
                        AppConstants.noneId, "",
                        bean.getData().getType()), "SignDialog");
            }
        } else {
            ft.add(LessonPayOptionsActivity.PayDialog.newInstance(false,
                    AppConstants.noneId, "", AppConstants.noneId, "", AppConstants.noneId),
                    "SignDialog");
        }
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, though that transaction can then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onFail(Throwable ex) {
        // A request failure shows the same plain dialog as a code that does not match.
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.add(LessonPayOptionsActivity.PayDialog.newInstance(false,
                AppConstants.noneId, "", AppConstants.noneId, "", AppConstants.noneId),
                "SignDialog");
        ft.commitAllowingStateLoss();
    }
}
