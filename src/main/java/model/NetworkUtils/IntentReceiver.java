/*
 * Reacts to network-change broadcasts by checking the active connection and showing a short toast
 * when it is lost or when a Wi-Fi link is weak. A missing ConnectivityManager or active network
 * counts as disconnected. On Wi-Fi it reads the signal strength and sorts it into four bands, and
 * only the weakest band shows a message.
 */
package model.NetworkUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import model.Utils.ToastUtil;

/**
 * when network change
 */
public class IntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netWorkInfo = connectivityManager != null ? connectivityManager
                .getActiveNetworkInfo() : null;
        // Both a null result and an unavailable network take the else branch and show the
        // disconnected toast.
        if (netWorkInfo != null && netWorkInfo.isAvailable()) {
            // 网络连接
            String name = netWorkInfo.getTypeName();
            // Matches the exact type name "WIFI", so mobile and other connection types get no
            // strength check.
            if (name.equals("WIFI")){
                WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(
                        Context.WIFI_SERVICE);
                WifiInfo info = null;
                // Stays 0 if the Wi-Fi manager or connection info is missing, and 0 falls in none
                // of the bands because each upper bound is strict.
                int rssi = 0;
                if (mWifiManager != null) {
                    info = mWifiManager.getConnectionInfo();
                }
                if (info != null) {
                    rssi = info.getRssi();
                }
                // All bounds are exclusive, so readings of exactly -50, -70, -80 or -100 or lower
                // match no branch and produce no toast.
                if (rssi > -50 && rssi < 0) {//最强
                }
                else if (rssi > -70 && rssi < -50) {//较强
                }
                else if (rssi > -80 && rssi < -70) {//较弱
                }
                else if (rssi > -100 && rssi < -80) {//微弱
                    // Only a reading strictly between -100 and -80 reaches here, e.g. -85 shows
                    // the weak-signal toast while -60 shows nothing.
                    ToastUtil.show(context,"信号强度较弱",Toast.LENGTH_SHORT);
                }
            }
        }else{
            ToastUtil.show(context,"网络断开连接",Toast.LENGTH_SHORT);
        }
    }
}
