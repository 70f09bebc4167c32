/*
 * Forwards headset plug broadcasts to a listener given at construction. An int extra "state" of 0
 * reports unplugged and 1 reports plugged; intents without the extra, or with another value, are
 * ignored.
 */
package model.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/*
* 监听耳机插拔
* */
public class HeadsetPlugReceiver extends BroadcastReceiver {
    /**
     * Called in onReceive without a null check, so it must be non-null.
     */
    private HeadsetPlugListener mHeadsetPlugListener;

    private static final String TAG = "HeadsetPlugReceiver";

    public HeadsetPlugReceiver(HeadsetPlugListener mHeadsetPlugListener) {
        this.mHeadsetPlugListener = mHeadsetPlugListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.hasExtra("state")){
            if(intent.getIntExtra("state",0)==0){
                mHeadsetPlugListener.onHeadsetPlug(false,context);
            }else if(intent.getIntExtra("state",0)==1){
                mHeadsetPlugListener.onHeadsetPlug(true,context);
            }
        }
    }
    public interface HeadsetPlugListener{
         void onHeadsetPlug(boolean isPlug, Context context);
    }
}
