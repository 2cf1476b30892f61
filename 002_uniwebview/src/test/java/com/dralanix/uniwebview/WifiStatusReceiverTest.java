package com.dralanix.uniwebview;

import static android.net.wifi.WifiManager.*;
import static com.dralanix.uniwebview.WifiBroadcasts.send;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WifiStatusReceiverTest {

    @Test
    public void closesOnWifiOffAndRefreshesOnceAfterSwitchOn() {
        assertEquals("", send(WIFI_STATE_ENABLED, NETWORK_STATE_CHANGED_ACTION));
        assertEquals("GameLogic.CloseWifi()", send(WIFI_STATE_DISABLED, WIFI_STATE_CHANGED_ACTION));
        assertEquals("", send(WIFI_STATE_ENABLED, WIFI_STATE_CHANGED_ACTION));
        assertEquals("GameLogic.RefreshJungleMedia()", send(WIFI_STATE_ENABLED, NETWORK_STATE_CHANGED_ACTION));
        assertEquals("", send(WIFI_STATE_ENABLED, NETWORK_STATE_CHANGED_ACTION));
    }
}
