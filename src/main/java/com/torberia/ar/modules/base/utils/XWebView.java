package com.torberia.ar.modules.base.utils;

import android.view.ViewGroup;
import android.webkit.WebView;

public class XWebView {

    /**
     * Detaches the WebView from its parent, stops and clears it, then destroys it. Call once, when
     * the screen that holds it goes away; a null view is ignored.
     */
    public static void destroyWebView(WebView webView) {
        if (webView == null) return;
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
    }
}
