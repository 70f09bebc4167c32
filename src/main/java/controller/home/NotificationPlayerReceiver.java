/*
 * Forwards each broadcast whose action is non-empty to the default EventBus as a MessageEvent
 * carrying that action string; broadcasts with a null or empty action are dropped.
 */
package controller.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import model.Bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class NotificationPlayerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!TextUtils.isEmpty(intent.getAction())) {
            EventBus.getDefault().post(new MessageEvent(intent.getAction()));
        }
    }
}
