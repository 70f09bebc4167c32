// Stand-in for the old Huawei HMS SDK (not served by any registry here): base of the app's push
// receiver. onReceive dispatches these broadcasts (declare the actions in the receiver's filter):
//   com.huawei.android.push.intent.REGISTRATION  extra "device_token" (String)  -> onToken
//   com.huawei.android.push.intent.RECEIVE       extra "msg_data" (byte[])     -> onPushMsg
//   com.huawei.android.push.intent.CLICK         extra "event" (NOTIFICATION_OPENED or
//                                                NOTIFICATION_CLICK_BTN)       -> onEvent
//   com.huawei.intent.action.PUSH_STATE          extra "push_state" (boolean)  -> onPushState
// The Bundle handed on is the intent's extras (e.g. "pushMsg", "pushNotifyId" for onEvent).
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {
    static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    static final String ACTION_MESSAGE = "com.huawei.android.push.intent.RECEIVE";
    static final String ACTION_EVENT = "com.huawei.android.push.intent.CLICK";
    static final String ACTION_STATE = "com.huawei.intent.action.PUSH_STATE";
    static final String EXTRA_TOKEN = "device_token";
    static final String EXTRA_MESSAGE = "msg_data";
    static final String EXTRA_EVENT = "event";
    static final String EXTRA_STATE = "push_state";

    public enum Event {
        NOTIFICATION_OPENED,
        NOTIFICATION_CLICK_BTN
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        if (ACTION_TOKEN.equals(action)) {
            String token = intent.getStringExtra(EXTRA_TOKEN);
            if (token != null) {
                onToken(context, token, extras);
            }
        } else if (ACTION_MESSAGE.equals(action)) {
            byte[] message = intent.getByteArrayExtra(EXTRA_MESSAGE);
            if (message != null) {
                onPushMsg(context, message, extras);
            }
        } else if (ACTION_EVENT.equals(action)) {
            Event event = parseEvent(intent.getStringExtra(EXTRA_EVENT));
            if (event != null) {
                onEvent(context, event, extras);
            }
        } else if (ACTION_STATE.equals(action)) {
            onPushState(context, intent.getBooleanExtra(EXTRA_STATE, false));
        }
    }

    private static Event parseEvent(String name) {
        for (Event event : Event.values()) {
            if (event.name().equals(name)) {
                return event;
            }
        }
        return null;
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        return false;
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public void onPushState(Context context, boolean pushState) {
    }
}
