/*
 * Turns each handled message into a progress refresh on the activity, whatever the message
 * contains.
 */
package controller.home;

import android.os.Handler;
import android.os.Message;

class AliyunPlayerMessageHandler implements Handler.Callback {

    final AliyunPlayerActivity activity;

    AliyunPlayerMessageHandler(AliyunPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        activity.updateProgressInfo();
        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }
}
