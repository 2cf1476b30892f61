/*
 * Reacts to Wi-Fi broadcasts: when Wi-Fi is switched off it calls AndroidPlugin.closeWifi, and
 * after Wi-Fi is switched on it calls AndroidPlugin.refreshJungleMedia at the first network change
 * that shows a connected active network. A static flag carries the just-enabled state between
 * broadcasts.
 */
package com.dralanix.uniwebview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class WifiStatusReceiver extends BroadcastReceiver {
    /** wifi状态改变 */
    public static final String WIFI_STATE_CHANGED = "android.net.wifi.WIFI_STATE_CHANGED";
    /** 网络状态改变 */
    public static final String STATE_CHANGE = "android.net.wifi.STATE_CHANGE";

    /**
     * Set when Wi-Fi becomes enabled, cleared on disable or after one refresh; being static, it
     * persists across receiver instances.
     */
    private static boolean mIsWifiConnect = false;

    private WifiManager mWifiManager;

    @Override
    public void onReceive(Context context, Intent intent) {

        mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if (intent.getAction().equals(WIFI_STATE_CHANGED)) {
            if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {  //已关闭
                mIsWifiConnect = false;
                AndroidPlugin.closeWifi();
                System.err.println("@@@@@@@@@@@@closeWifi");
            }else if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {  //已开启
                mIsWifiConnect = true;
            }

        } else if (intent.getAction().equals(STATE_CHANGE)) {

            if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {  //已开启
                // Without this check, every network change while Wi-Fi stays on would trigger a
                // refresh.
                if(mIsWifiConnect){
                    ConnectivityManager CM = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = CM.getActiveNetworkInfo();
                    if (mWifiManager.getConnectionInfo() != null && info != null) {
                        if (info.isConnected()) {
                            AndroidPlugin.refreshJungleMedia();
                            System.err.println("@@@@@@@@@@@@refreshJungleMedia");
                            // Clearing the flag allows only one refresh until Wi-Fi is enabled
                            // again.
                            mIsWifiConnect = false;
                        }
                    }
                }
            }

        }
    }

}
