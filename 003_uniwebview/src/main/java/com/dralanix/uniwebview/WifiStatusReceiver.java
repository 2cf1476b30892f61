/*
 * Listens for Wi-Fi broadcasts and uses a static flag so that AndroidPlugin.refreshJungleMedia
 * runs once after Wi-Fi is switched on and then connects. A switch-off clears the flag and calls
 * AndroidPlugin.closeWifi. A STATE_CHANGE broadcast acts only after an enabled-state broadcast has
 * set the flag.
 */
package com.dralanix.uniwebview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class WifiStatusReceiver extends BroadcastReceiver {

    public static final String WIFI_STATE_CHANGED = "android.net.wifi.WIFI_STATE_CHANGED";
    public static final String STATE_CHANGE = "android.net.wifi.STATE_CHANGE";
    private WifiManager mWifiManager;
    /**
     * Static, so it is shared by every instance of this receiver rather than reset with each one.
     */
    private static boolean mIsWifiConnect = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        mWifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        if (intent.getAction().equals(WIFI_STATE_CHANGED)) {
            //Complete Wifi switch state
            if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
                mIsWifiConnect = false;
                AndroidPlugin.closeWifi();
            } else if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                mIsWifiConnect = true;
            }
        } else if (intent.getAction().equals(STATE_CHANGE)) {
            // Refresh once after Wi-Fi has been switched on and a connection is available
            if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                if (mIsWifiConnect) {
                    // The extra may be absent, which is why the check below tests it for null.
                    NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (mWifiManager.getConnectionInfo() != null && info != null && info.isConnected()) {
                        AndroidPlugin.refreshJungleMedia();
                        // Clearing the flag means later connection broadcasts do nothing until
                        // another enabled-state broadcast sets it again.
                        mIsWifiConnect = false;
                    }
                }
            }
        }
    }
}
