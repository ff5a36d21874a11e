/*
 * Swaps layouts on WebView's full-screen callbacks: onShowCustomView stores the video view and its
 * callback and shows the view in videoLayout, and onHideCustomView undoes that and tells the
 * WebView through the stored callback. The two calls must alternate; while videoView is null, a
 * hide does nothing.
 */
package app.BrireRix.BrireRix.videoenabledwebview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Plays a page's full-screen video in videoLayout, hiding nonVideoLayout (which holds the web
 * view) until the video leaves full screen. webView is the view whose pages this client serves.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    private final View nonVideoLayout;
    private final ViewGroup videoLayout;
    private final View loadingView;
    private View videoView;
    private CustomViewCallback videoViewCallback;

    public VideoEnabledWebChromeClient(View nonVideoLayout, ViewGroup videoLayout, View loadingView, VideoEnabledWebView webView) {
        this.nonVideoLayout = nonVideoLayout;
        this.videoLayout = videoLayout;
        this.loadingView = loadingView;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        videoView = view;
        videoViewCallback = callback;
        nonVideoLayout.setVisibility(View.INVISIBLE);
        videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideCustomView() {
        if (videoView == null) {
            return;
        }
        videoLayout.removeView(videoView);
        videoLayout.setVisibility(View.INVISIBLE);
        nonVideoLayout.setVisibility(View.VISIBLE);
        // Tells the WebView the full-screen view is gone; the fields are cleared afterwards, so a
        // repeated hide returns at the null check.
        videoViewCallback.onCustomViewHidden();
        videoView = null;
        videoViewCallback = null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        // WebView shows this while a video loads; it is whichever view the constructor received.
        return loadingView;
    }
}
