/*
 * Delegates to WifiBroadcasts so this receiver's test and its expected messages stay identical to
 * the shared scenario.
 */
package com.dralanix.uniwebview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WifiStatusReceiverTest {

    @Test
    public void closesOnWifiOffAndRefreshesOnceWhenConnectedAfterSwitchOn() {
        WifiBroadcasts.closesOnWifiOffAndRefreshesOnceWhenConnectedAfterSwitchOn();
    }
}
