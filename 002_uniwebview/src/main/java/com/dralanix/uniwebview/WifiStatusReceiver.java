/*
 * Listens for Wi-Fi broadcasts and notifies AndroidPlugin when Wi-Fi is switched off and when a
 * connection comes up after Wi-Fi was enabled. A shared flag is set when the radio reaches the
 * enabled state. It is cleared on disable or after the refresh, so each enable cycle triggers at
 * most one refresh.
 */
package com.dralanix.uniwebview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class WifiStatusReceiver extends BroadcastReceiver {



    private static final String WIFI_STATE_CHANGED = "android.net.wifi.WIFI_STATE_CHANGED";
    private static final String STATE_CHANGE = "android.net.wifi.STATE_CHANGE";

    /**
     * Static, so every instance of this receiver reads and writes the same flag.
     */
    private static boolean mIsWifiConnect = false;
    private WifiManager mWifiManager;


    public void onReceive(Context context, Intent intent) {

            mWifiManager = (WifiManager) context.getSystemService(
                    Context.WIFI_SERVICE);
            if (intent.getAction().equals(WIFI_STATE_CHANGED)) {
                if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
                    mIsWifiConnect = false;
                    AndroidPlugin.closeWifi();
                } else if(mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED){
                    mIsWifiConnect = true;
                }
            } else if ((intent.getAction().equals(STATE_CHANGE))) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Requiring the flag means a refresh only follows an earlier enable broadcast.
                if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED
                        && mIsWifiConnect
                        && mWifiManager.getConnectionInfo() != null && info != null && info.isConnected()) {
                    //  wifi重新連接
                    AndroidPlugin.refreshJungleMedia();
                    // Clearing the flag stops later connected broadcasts from repeating the
                    // refresh until Wi-Fi is enabled again.
                    mIsWifiConnect = false;
                }

            }

    }

}
