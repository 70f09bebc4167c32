/*
 * Keeps ReadVideoPlayerActivity.playReady in step with headset plug events: true when plugged,
 * false when unplugged, with a toast only on removal.
 */
package controller.home;

import android.content.Context;
import android.widget.Toast;

import model.Utils.HeadsetPlugReceiver;
import model.Utils.LogUtil;

class ReadVideoHeadsetListener implements HeadsetPlugReceiver.HeadsetPlugListener{

    final ReadVideoPlayerActivity activity;

    ReadVideoHeadsetListener(ReadVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeadsetPlug(boolean pluged, Context context) {
        // Both cases are logged under the activity's TAG.
        if (pluged) {
            LogUtil.e(activity.TAG, "耳机已插入");
            activity.playReady = true;
        } else {
            Toast.makeText(context, "耳机未插入", Toast.LENGTH_SHORT).show();
            LogUtil.e(activity.TAG, "耳机未插入");
            activity.playReady = false;
        }
    }
}
