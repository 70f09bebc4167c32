// Stand-in for the Xiaomi MiPush SDK (not served by any registry here): base of the app's receiver.
// onReceive dispatches these broadcasts (declare the actions in the receiver's filter):
//   com.xiaomi.mipush.RECEIVE_MESSAGE  extra "mipush_message" (MiPushMessage); with boolean extra
//       "mipush_clicked"=true -> onNotificationMessageClicked, else -> onReceivePassThroughMessage
//   com.xiaomi.mipush.MESSAGE_ARRIVED  extra "mipush_message" -> onNotificationMessageArrived
//   com.xiaomi.mipush.COMMAND_RESULT   extra "mipush_command" (MiPushCommandMessage) ->
//       onCommandResult, and for the command "register" first onReceiveRegisterResult
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    static final String ACTION_COMMAND_RESULT = "com.xiaomi.mipush.COMMAND_RESULT";
    static final String EXTRA_MESSAGE = "mipush_message";
    static final String EXTRA_CLICKED = "mipush_clicked";
    static final String EXTRA_COMMAND = "mipush_command";

    /**
     * Runs the callbacks right here, on the thread that delivers the broadcast; the MiPush SDK
     * runs them on a background thread.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_RECEIVE_MESSAGE.equals(action) || ACTION_MESSAGE_ARRIVED.equals(action)) {
            Serializable value = intent.getSerializableExtra(EXTRA_MESSAGE);
            if (!(value instanceof MiPushMessage)) {
                return;
            }
            MiPushMessage message = (MiPushMessage) value;
            if (ACTION_MESSAGE_ARRIVED.equals(action)) {
                onNotificationMessageArrived(context, message);
            } else if (intent.getBooleanExtra(EXTRA_CLICKED, false)) {
                onNotificationMessageClicked(context, message);
            } else {
                onReceivePassThroughMessage(context, message);
            }
        } else if (ACTION_COMMAND_RESULT.equals(action)) {
            Serializable value = intent.getSerializableExtra(EXTRA_COMMAND);
            if (!(value instanceof MiPushCommandMessage)) {
                return;
            }
            MiPushCommandMessage message = (MiPushCommandMessage) value;
            if ("register".equals(message.getCommand())) {
                onReceiveRegisterResult(context, message);
            }
            onCommandResult(context, message);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
