/*
 * Exercises the YouTube overlay end to end under Robolectric. Unity's calls through AndroidPlugin
 * attach the web view and load a URL. Page callbacks show and dismiss a loading dialog and hide a
 * mask. The back button pauses and detaches the view. A later call, or one after an activity
 * relaunch, attaches it again.
 */
package com.dralanix.uniwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class YoutubeWebViewTest {

    /**
     * Views are looked up by resource name, so the test does not depend on generated R ids.
     */
    private View find(Activity activity, String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    @Test
    public void overlayOpensFromUnityLoadsTheVideoAndClosesFromItsBackButton() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = first.get();
        // AndroidPlugin reads the activity from this field, so it is set before any call.
        UnityPlayer.currentActivity = activity;

        // runOnUiThread runs the task at once when called on the main thread, as the test is, so
        // the view is already in place for the lookup below.
        AndroidPlugin.addYoutubeView("https://example.com/first");
        WebView webView = (WebView) find(activity, "youtube_webview");
        assertNotNull(webView);
        View mask = find(activity, "webview_mask");
        ShadowWebView shadowWebView = shadowOf(webView);
        assertEquals("https://example.com/first", shadowWebView.getLastLoadedUrl());
        assertEquals(View.VISIBLE, mask.getVisibility());

        // Robolectric's WebView fetches nothing, so the client's page start and finish callbacks
        // are fired by hand.
        shadowWebView.getWebViewClient().onPageStarted(webView, "https://example.com/first", null);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowWebView.getWebViewClient().onPageFinished(webView, "https://example.com/first");
        assertFalse(loading.isShowing());
        assertEquals(View.GONE, mask.getVisibility());
        // Index 0 means the completion message is the first one logged under the "Unity" tag
        // during the test.
        assertEquals("GameLogic.OnLoadYoutubeComplete()", ShadowLog.getLogsForTag("Unity").get(0).msg);

        // Closing pauses the WebView and takes it out of the hierarchy, so the lookup by id finds
        // nothing.
        find(activity, "btn_back").performClick();
        assertTrue(shadowWebView.wasOnPauseCalled());
        assertNull(find(activity, "youtube_webview"));

        AndroidPlugin.addYoutubeView("https://example.com/second");
        // View does not override equals, so this checks that the same instance is reused.
        assertEquals(webView, find(activity, "youtube_webview"));
        assertTrue(shadowWebView.wasOnResumeCalled());
        assertEquals("https://example.com/second", shadowWebView.getLastLoadedUrl());

        // The view is still attached to the destroyed activity here. The check is that
        // addYoutubeView still places it into the relaunched one.
        first.destroy();
        Activity relaunched = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = relaunched;
        AndroidPlugin.addYoutubeView("https://example.com/third");
        assertNotNull(find(relaunched, "youtube_webview"));
    }
}
