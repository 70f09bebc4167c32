// Stand-in for the Alipay SDK (com.alipay.sdk, not served by any registry here): a billing
// stand-in that never pays.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * payV2 answers as the real call does when no payment is made: "4000" (failed) for an empty
 * order string, otherwise "6001" (the user left the payment). The result is always empty.
 */
public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns at once and ignores the activity and showPayLoading, where the SDK's payV2 blocks
     * until Alipay answers.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (orderInfo == null || orderInfo.trim().length() == 0) {
            result.put("resultStatus", "4000");
            result.put("memo", "order info is empty");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "payment cancelled: no payment service here");
        }
        result.put("result", "");
        return result;
    }
}
