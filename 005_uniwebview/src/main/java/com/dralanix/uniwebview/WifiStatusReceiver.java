/*
 * Reacts to Wi-Fi broadcasts by asking AndroidPlugin to refresh its media whenever the Wi-Fi radio
 * reports enabled, and logs the outcome.
 */
package com.dralanix.uniwebview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

public class WifiStatusReceiver extends BroadcastReceiver {
	private final static String WIFI_STATE_CHANGED = "android.net.wifi.WIFI_STATE_CHANGED";	
	private final static String STATE_CHANGE = "android.net.wifi.STATE_CHANGE";
    

    
    /**
     * Fetched again on every matching broadcast, so no value carries over between calls.
     */
    private WifiManager mWifiManager;

    @Override
    public void onReceive(Context context, Intent intent) {         
    	if (intent.getAction().equals(WIFI_STATE_CHANGED) || 
    		intent.getAction().equals(STATE_CHANGE)) {
             
            mWifiManager = (WifiManager) context.getSystemService( Context.WIFI_SERVICE );
             
            // Checks only the radio state, so each matching broadcast while enabled triggers
            // another refresh.
            if( mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED ) {
            	// Catching here keeps a failed refresh from escaping onReceive.
            	try{
            		AndroidPlugin.refreshJungleMedia();
            	}catch( Exception e ) {
            		e.printStackTrace();
            	}
                System.out.println("@@@@@@@ WIFI_STATE_ENABLED");                
            } else {
                System.out.println("@@@@@@@ WIFI_STATE_CAHNGE");
            }
 
        }    	
    }
}
