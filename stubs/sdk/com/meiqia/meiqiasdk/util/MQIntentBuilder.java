// Stand-in for the Meiqia customer-chat SDK (not served by any registry here): in memory, no
// chat service behind it.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.core.MQScheduleRule;

import java.util.HashMap;

/**
 * Builds the Intent that opens the chat. There is no chat screen in this stand-in: the Intent
 * names the app's own package and carries the visitor id, routing rule and visitor info as
 * extras, and resolves to no activity.
 */
public class MQIntentBuilder {
    public static final String EXTRA_CUSTOMIZED_ID = "customizedId";
    public static final String EXTRA_SCHEDULE_RULE = "scheduleRule";
    public static final String EXTRA_CLIENT_INFO = "clientInfo";

    private final Context context;
    private String customizedId;
    private MQScheduleRule scheduleRule;
    private HashMap<String, String> clientInfo;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public MQIntentBuilder setCustomizedId(String customizedId) {
        this.customizedId = customizedId;
        return this;
    }

    public MQIntentBuilder setScheduleRule(MQScheduleRule rule) {
        this.scheduleRule = rule;
        return this;
    }

    public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        if (customizedId != null) {
            intent.putExtra(EXTRA_CUSTOMIZED_ID, customizedId);
        }
        if (scheduleRule != null) {
            intent.putExtra(EXTRA_SCHEDULE_RULE, scheduleRule);
        }
        if (clientInfo != null) {
            intent.putExtra(EXTRA_CLIENT_INFO, new HashMap<>(clientInfo));
        }
        return intent;
    }
}
