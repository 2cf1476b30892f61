package com.dralanix.uniwebview;

import static android.net.wifi.WifiManager.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.util.stream.Collectors;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** For the tests of the Wi-Fi parts, 002 to 005, which take it from this part's test jar. */
public class WifiBroadcasts {

    /** Sends the broadcast through the Android host in that Wi-Fi state; gives what the game received. */
    public static String send(int wifiState, String action) {
        return send(wifiState, new Intent(action));
    }

    /** Sends the network change broadcast with the network's state on it, as the platform does. */
    public static String send(int wifiState, DetailedState state) {
        return send(wifiState, new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, state == DetailedState.CONNECTED)));
    }

    /** The scenario of 002 and 003, whose receivers behave alike. */
    public static void closesOnWifiOffAndRefreshesOnceWhenConnectedAfterSwitchOn() {
        assertEquals("", send(WIFI_STATE_ENABLED, NETWORK_STATE_CHANGED_ACTION));
        assertEquals("GameLogic.CloseWifi()", send(WIFI_STATE_DISABLED, WIFI_STATE_CHANGED_ACTION));
        assertEquals("", send(WIFI_STATE_ENABLED, WIFI_STATE_CHANGED_ACTION));
        assertEquals("", send(WIFI_STATE_ENABLED, DetailedState.CONNECTING));
        assertEquals("GameLogic.RefreshJungleMedia()", send(WIFI_STATE_ENABLED, DetailedState.CONNECTED));
        assertEquals("", send(WIFI_STATE_ENABLED, DetailedState.CONNECTED));
    }

    private static String send(int wifiState, Intent intent) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setWifiState(wifiState);
        ShadowLog.clear();
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(Collectors.joining(" "));
    }
}
