package com.dralanix.uniwebview;

import static android.net.wifi.WifiManager.*;
import static com.dralanix.uniwebview.WifiBroadcasts.send;
import static org.junit.Assert.assertEquals;

import android.net.NetworkInfo.DetailedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WifiStatusReceiverTest {

    @Test
    public void closesOnWifiOffAndRefreshesOnceWhenConnectedAfterSwitchOn() {
        assertEquals("", send(WIFI_STATE_ENABLED, NETWORK_STATE_CHANGED_ACTION));
        assertEquals("GameLogic.CloseWifi()", send(WIFI_STATE_DISABLED, WIFI_STATE_CHANGED_ACTION));
        assertEquals("", send(WIFI_STATE_ENABLED, WIFI_STATE_CHANGED_ACTION));
        assertEquals("", send(WIFI_STATE_ENABLED, DetailedState.CONNECTING));
        assertEquals("GameLogic.RefreshJungleMedia()", send(WIFI_STATE_ENABLED, DetailedState.CONNECTED));
        assertEquals("", send(WIFI_STATE_ENABLED, DetailedState.CONNECTED));
    }
}
