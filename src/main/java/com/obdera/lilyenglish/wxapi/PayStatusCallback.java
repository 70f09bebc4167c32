/*
 * Handles the order-status reply requested by WXPayEntryActivity after a payment and shows the
 * payment result dialog on that activity. onSuccess parses the JSON into OrderStatusBean and picks
 * the dialog's arguments from it; onFail shows the failure dialog. Each path adds a PayDialog
 * tagged "SignDialog" in its own transaction.
 */
package com.obdera.lilyenglish.wxapi;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import controller.home.LessonPayOptionsActivity;

import app.constants.AppConstants;

import model.Bean.OrderStatusBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class PayStatusCallback implements ResultCallback2<String> {

    /**
     * The dialog is added through this activity's fragment manager.
     */
    final WXPayEntryActivity activity;
    PayStatusCallback(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        OrderStatusBean bean = NBSGsonInstrumentation.fromJson(gson,result,OrderStatusBean.class);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        // A code equal to AppConstants.pageLimit counts as success; any other code gives the
        // failure dialog with empty names and noneId values.
        if (bean.getCode() == AppConstants.pageLimit) {
           // When a second order is present, its id, status and class name are passed; otherwise
           // they become noneId and an empty string.
           if (bean.getData().getOtherOrderId()!= AppConstants.noneId) {
               transaction.add(LessonPayOptionsActivity.PayDialog.newInstance(true,bean.getData().getOtherOrderId() , bean.getData().getClassName(), bean.getData().getOtherOrderStatus(), bean.getData().getOtherClassName(), bean.getData().getType()), "SignDialog");
           } else {
               transaction.add(LessonPayOptionsActivity.PayDialog.newInstance(true,AppConstants.noneId, bean.getData().getClassName(),AppConstants.noneId, "", bean.getData().getType()), "SignDialog");

           }
        } else {
            transaction.add(LessonPayOptionsActivity.PayDialog.newInstance(false, AppConstants.noneId, "",AppConstants.noneId,"",AppConstants.noneId), "SignDialog");
        }

        // Unlike commit(), this does not throw after the activity has saved its state, though the
        // dialog may then be lost on restore.
        transaction.commitAllowingStateLoss();
        LogUtil.i("jdoe","orderStatus::" + result);
    }

    @Override
    public void onFail(Throwable throwable) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(LessonPayOptionsActivity.PayDialog.newInstance(false, AppConstants.noneId, "", AppConstants.noneId, "", AppConstants.noneId), "SignDialog");
        transaction.commitAllowingStateLoss();
        LogUtil.log_I("jdoe", "ex:" + throwable);
    }
}
