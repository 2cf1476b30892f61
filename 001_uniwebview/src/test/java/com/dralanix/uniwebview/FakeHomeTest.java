/*
 * Checks under Robolectric that FakeHome answers the home intent and keeps device keys in the app:
 * Back is consumed without closing the activity, Menu is consumed and tracked, and volume keys are
 * left to the system.
 */
package com.dralanix.uniwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FakeHomeTest {

    @Test
    public void startsAsTheHomeScreenAndLocksTheKeys() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // Flags of 0 still return the best match from the manifest Robolectric loads, so FakeHome
        // must declare the MAIN action with the HOME category.
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(home, 0);
        assertEquals(FakeHome.class.getName(), resolved.activityInfo.name);
        FakeHome activity = Robolectric.buildActivity(FakeHome.class, home).setup().get();

        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The key up is sent as well, so Back must stay blocked for the whole press, not only its
        // down event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());

        KeyEvent menu = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);
        assertTrue(activity.dispatchKeyEvent(menu));
        // isTracking is true only if startTracking was called on this down event.
        assertTrue(activity.getWindow().getDecorView().getKeyDispatcherState().isTracking(menu));

        KeyEvent volumeDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, volumeDown));
    }
}
