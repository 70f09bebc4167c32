/*
 * Turns each connectivity broadcast into at most one call on the NetworkMonitor listener, based on
 * whether Wi-Fi and mobile data are each reported as CONNECTED. The listener is read from the
 * monitor on every broadcast. A later setListener therefore takes effect, and a null listener
 * silences all callbacks.
 */
package model.NetworkUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkChangeReceiver extends BroadcastReceiver {

    final NetworkMonitor monitor;

    NetworkChangeReceiver(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiInfo = null;
        if (connectivityManager != null) {
            wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        }
        NetworkInfo mobileInfo = null;

        if (connectivityManager != null) {
            mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        }

        // Starting from UNKNOWN means that a missing ConnectivityManager or NetworkInfo counts as
        // not connected for that network.
        NetworkInfo.State wifiState = NetworkInfo.State.UNKNOWN;
        NetworkInfo.State mobileState = NetworkInfo.State.UNKNOWN;
        if (wifiInfo != null){
            wifiState = wifiInfo.getState();
        }
        if (mobileInfo != null){
            mobileState = mobileInfo.getState();
        }

        // Only mobile connected gives onMobileOnly, only Wi-Fi connected gives onWifiOnly, and
        // neither connected gives onDisconnected. When both are CONNECTED, no branch matches and
        // nothing is called.
        if(NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED == mobileState ) {
            if(monitor.listener != null) {
                monitor.listener.onMobileOnly();
            }
        } else if(NetworkInfo.State.CONNECTED == wifiState && NetworkInfo.State.CONNECTED != mobileState) {
            if(monitor.listener != null) {
                monitor.listener.onWifiOnly();
            }
        } else if( (NetworkInfo.State.CONNECTED != wifiState) && (NetworkInfo.State.CONNECTED != mobileState)) {
            if(monitor.listener != null) {
                monitor.listener.onDisconnected();
            }
        }
    }
}
