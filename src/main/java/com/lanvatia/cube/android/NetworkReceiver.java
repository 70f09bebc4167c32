/*
 * Turns system connectivity-change broadcasts into a three-way network type and hands it to one
 * registered listener. onReceive acts only on the connectivity action held in aD. It asks
 * ConnectivityManager for the active network. It calls the listener with WIFI or MOBILE when that
 * network is connected or connecting, and with UNKNOWN when there is no active network. The
 * listener is set through a(b); until then, broadcasts are only logged.
 */
package com.lanvatia.cube.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public final class NetworkReceiver extends BroadcastReceiver {
    private static final String TAG = "ConnectivityReceiver";
    public static final String aD = ConnectivityManager.CONNECTIVITY_ACTION;
    /**
     * Single listener slot: a(b) overwrites it, and while it is null onReceive reports nothing.
     */
    private b aE;

    /**
     * 注册网络改变监听器
     */
    public void a(b listener) {
        this.aE = listener;
    }

    /**
     * 网络改变的监听
     */
    public interface b {
        /**
         * @param type 网络类型
         */
        void a(a type);
    }

    /**
     * 网络类型
     */
    public enum a {
        /**
         * Wifi
         */
        WIFI,
        /**
         * 手机网络
         */
        MOBILE,
        /**
         * 没有网络
         */
        UNKNOWN;

        /**
         * Delegates to Enum.valueOf, so the name must match a constant exactly, e.g. "WIFI"; any
         * other name throws IllegalArgumentException.
         */
        public static a d(String name) {
            return Enum.valueOf(a.class, name);
        }
    }


    /**
     * 防止克隆
     */
    @Override
    protected final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive context->" + context + " intent->" + intent);

        // 监听网络连接，包括wifi和移动数据的打开和关闭,以及连接上可用的连接都会接到监听
        if (aD.equals(intent.getAction())) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();

            if (info != null) {
                // An active network of any other type, or one in a state other than connected or
                // connecting, produces no callback at all.
                if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    if (info.getState() == NetworkInfo.State.CONNECTED || info.getState() == NetworkInfo.State.CONNECTING) {
                        if (aE != null) {
                            aE.a(a.MOBILE);
                        }
                    }
                } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    if (info.getState() == NetworkInfo.State.CONNECTED || info.getState() == NetworkInfo.State.CONNECTING) {
                        if (aE != null) {
                            aE.a(a.WIFI);
                        }
                    }
                }
            } else {
                if (aE != null) {
                    aE.a(a.UNKNOWN);
                }
            }
        }
    }
}
