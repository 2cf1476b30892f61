/*
 * Sends plain Wi-Fi broadcasts through WifiBroadcasts.send and checks the Unity messages each one
 * produces. The intents carry no network info, so the connected state comes from the shadow
 * ConnectivityManager's active network.
 */
package com.dralanix.uniwebview;

import static android.net.wifi.WifiManager.*;
import static com.dralanix.uniwebview.WifiBroadcasts.send;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiStatusReceiverTest {

    /**
     * The last argument to newInstance is the connected flag, and the detailed state follows it,
     * so true gives a connected Wi-Fi network.
     */
    private void setActiveNetworkConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? DetailedState.CONNECTED : DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, connected));
    }

    @Test
    public void closesOnWifiOffAndRefreshesOnceWhenConnectedAfterSwitchOn() {
        // A network change before any switch-off or switch-on produces nothing.
        assertEquals("", send(WIFI_STATE_ENABLED, NETWORK_STATE_CHANGED_ACTION));
        assertEquals("GameLogic.CloseWifi()", send(WIFI_STATE_DISABLED, WIFI_STATE_CHANGED_ACTION));
        assertEquals("", send(WIFI_STATE_ENABLED, WIFI_STATE_CHANGED_ACTION));
        // After switch-on, a network change while the active network is disconnected still sends
        // nothing.
        setActiveNetworkConnected(false);
        assertEquals("", send(WIFI_STATE_ENABLED, NETWORK_STATE_CHANGED_ACTION));
        setActiveNetworkConnected(true);
        assertEquals("GameLogic.RefreshJungleMedia()", send(WIFI_STATE_ENABLED, NETWORK_STATE_CHANGED_ACTION));
        // A second connected broadcast sends nothing, so the refresh fires only once after the
        // switch-on.
        assertEquals("", send(WIFI_STATE_ENABLED, NETWORK_STATE_CHANGED_ACTION));
    }
}
