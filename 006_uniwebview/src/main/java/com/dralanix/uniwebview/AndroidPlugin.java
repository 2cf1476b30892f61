/*
 * Static entry points between the game and Android. Two methods send a fixed message with an empty
 * argument to the GameLogic object. The other two attach or detach the overlay that
 * YoutubeWebView.getInstance returns, on Unity's current activity.
 */
package com.dralanix.uniwebview;

import android.app.Activity;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

public class AndroidPlugin {

    public static void closeWifi() {
        UnityPlayer.UnitySendMessage("GameLogic", "CloseWifi", "");
    }

    public static void refreshJungleMedia() {
        UnityPlayer.UnitySendMessage("GameLogic", "RefreshJungleMedia", "");
    }

    // Unity calls this from its own thread, so the view work runs on the activity's UI thread.
    public static void addYoutubeView(final String url) {
        // The activity is read at call time, so the overlay goes to whichever activity Unity
        // currently has, including one relaunched after another was destroyed.
        final Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YoutubeWebView youtubeWebView = YoutubeWebView.getInstance(activity);
                // The view is reused across calls, so it is attached only when it has no parent.
                // Adding a view that already has a parent throws.
                if (youtubeWebView.getParent() == null) {
                    activity.addContentView(youtubeWebView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                youtubeWebView.toggleWebViewState(false);
                youtubeWebView.loadVedioFromUrl(url);
            }
        });
    }

    public static void removeYoutubeView() {
        final Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Must follow addYoutubeView, because the view needs a parent to be removed from.
                YoutubeWebView youtubeWebView = YoutubeWebView.getInstance(activity);
                ((ViewGroup) youtubeWebView.getParent()).removeView(youtubeWebView);
            }
        });
    }
}
