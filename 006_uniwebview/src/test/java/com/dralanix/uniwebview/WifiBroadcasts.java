package com.dralanix.uniwebview;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.util.stream.Collectors;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** For the tests of the Wi-Fi parts, 002 to 005, which take it from this part's test jar. */
public class WifiBroadcasts {

    /** Sends the broadcast through the Android host in that Wi-Fi state; gives what the game received. */
    public static String send(int wifiState, String action) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setWifiState(wifiState);
        ShadowLog.clear();
        context.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(Collectors.joining(" "));
    }
}
