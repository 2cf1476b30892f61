/*
 * Shows a web page, such as a video link, inside a layout that a Unity Android player can hold,
 * with a back button and a mask over the page while it loads. getInstance keeps one view per
 * activity. The constructor finds the layout and its child views by resource name at run time, so
 * the layout view_youtube and the ids youtube_webview, btn_back and webview_mask must exist in the
 * app package. loadVedioFromUrl shows the mask; the page client shows a progress dialog when a
 * page starts, and when it finishes hides both and notifies the Unity object GameLogic.
 */
package com.dralanix.uniwebview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;

public class YoutubeWebView extends RelativeLayout{
    private static YoutubeWebView mYoutubeWebView;//单例
    private static Context mContext;
    private RelativeLayout mBtnBack;
    private WebView mWebView;
    private RelativeLayout mMaskLayout;
    private ProgressDialog mLoading;

    /**
     * The view is built again whenever another activity is given, so it never outlives its
     * activity; calls with the same activity return that same view.
     */
    public static YoutubeWebView getInstance(Activity context){
        mContext = context;
        if(mYoutubeWebView == null || mYoutubeWebView.getContext() != context){
            mYoutubeWebView = new YoutubeWebView(context);
        }
        return mYoutubeWebView;
    }

    public void clearCache() {
        if (mWebView !=null)
            mWebView.clearCache(true);
    }

    public YoutubeWebView(Context context){
        super(context);
        // getIdentifier returns 0 when a name is not found, and inflating or finding id 0 then
        // fails.
        int layoutId = getResources().getIdentifier("view_youtube", "layout", context.getPackageName());
        int yid = getResources().getIdentifier("youtube_webview", "id", context.getPackageName());
        int bid = getResources().getIdentifier("btn_back", "id", context.getPackageName());
        int mid = getResources().getIdentifier("webview_mask", "id", context.getPackageName());

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the root, so webviewContainer is this view
        // itself.
        RelativeLayout webviewContainer = (RelativeLayout) inflater.inflate(layoutId, this, true);
        mWebView = webviewContainer.findViewById(yid);
        mBtnBack = webviewContainer.findViewById(bid);
        mMaskLayout = webviewContainer.findViewById(mid);

        // The dialog needs an activity context to show, which getInstance supplies.
        mLoading = new ProgressDialog(context);
        mLoading.setMessage("Loading......");

        WebSettings websettings = mWebView.getSettings();
        websettings.setJavaScriptEnabled(true);
        websettings.setLoadWithOverviewMode(true);
        websettings.setUseWideViewPort(true);
        websettings.setBuiltInZoomControls(true);
        websettings.setAllowFileAccess(true);

        mBtnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web view is paused before AndroidPlugin is called; nothing here resumes it,
                // so a later showing needs toggleWebViewState(false).
                toggleWebViewState(true);
                AndroidPlugin.removeYoutubeView();
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The guard keeps a repeated finish callback, as from redirects, from dismissing a
                // dialog that is not up.
                if (mLoading.isShowing()) {
                    mLoading.dismiss();
                }
                mMaskLayout.setVisibility(GONE);
                // UnitySendMessage calls OnLoadYoutubeComplete on the GameLogic object, passing an
                // empty string as its required argument.
                UnityPlayer.UnitySendMessage("GameLogic", "OnLoadYoutubeComplete","");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mLoading.show();
            }
        });
    }

    public void loadVedioFromUrl(String url){
        // The mask stays visible until onPageFinished hides it.
        mMaskLayout.setVisibility(VISIBLE);
        mWebView.loadUrl(url);
    }

    // Calls WebView.onPause or WebView.onResume through reflection
    public void toggleWebViewState(boolean isPause){
        try {
            // If lookup or invocation throws, the trace is printed and the web view's state is
            // left unchanged.
            Class.forName("android.webkit.WebView").getMethod(isPause?"onPause":"onResume").invoke(mWebView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
