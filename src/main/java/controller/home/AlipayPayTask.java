/*
 * Runs an Alipay payment for one order string. It then sends the SDK's result map to the
 * activity's paymentHandler as a Message with what 1 and the map as obj.
 */
package controller.home;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AlipayPayTask implements Runnable {
    final LessonPayOptionsActivity activity;
    final String orderString;

    AlipayPayTask(LessonPayOptionsActivity activity, String orderString) {
        this.activity = activity;
        this.orderString = orderString;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // payV2 blocks until the payment flow ends, so this task has to run off the main thread.
        // The handler message is how the result gets back to the activity.
        Map<String, String> result = alipay.payV2(orderString, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.paymentHandler.sendMessage(msg);
    }
}
