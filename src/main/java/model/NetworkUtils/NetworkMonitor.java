/*
 * Owns a connectivity-change receiver and its CONNECTIVITY_ACTION filter, and registers them on
 * the application context so the registration does not keep the caller's Activity alive. Callers
 * set a listener, call register, and later call unregister. Exceptions from register or
 * unregister, such as unregistering a receiver that is not registered, are printed and swallowed.
 */
package model.NetworkUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class NetworkMonitor {

    private IntentFilter filter = new IntentFilter();
    private BroadcastReceiver receiver = new NetworkChangeReceiver(this);
    private Context context;
    NetworkListener listener;

    public NetworkMonitor(Context context) {
        this.context = context.getApplicationContext();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    public void unregister() {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    public void register() {
        try {
            context.registerReceiver(receiver,filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public interface NetworkListener{
        void onMobileOnly();
        void onWifiOnly();
        void onDisconnected();
    }
}
