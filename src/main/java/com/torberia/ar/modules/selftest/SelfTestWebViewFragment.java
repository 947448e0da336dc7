/*
 * Shows a web page inside the questionnaire and restyles its toolbar as the page scrolls. The
 * address comes from the "URL" argument, and setupWebView creates the WebView in code, adds it to
 * contentFrame, and installs a page client, a progress client and a JavaScript bridge named
 * "Android". Load errors and bridge calls reach showError, which hides the page and shows
 * networkStateLayout. The scroll listener compares the WebView's scroll offset with the toolbar
 * height and restyles the toolbar only when that comparison flips.
 */
package com.torberia.ar.modules.selftest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

import app.base.Logger;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.base.utils.ColorUtils;

import java.lang.ref.WeakReference;

import app.databinding.NetworkStateBinding6;

/**
 * 问卷中显示网页
 */
public class SelfTestWebViewFragment extends DialogFragment {

    /**
     * Created in setupWebView rather than inflated, and released in onDestroyView.
     */
    private WebView webView;

    NetworkStateBinding6 binding;

    protected int getLayoutId() {
        return R.layout.fragment_self_test_webview;
    }

    /**
     * Starts false, so the updateToolbarStyle call in onViewCreated first applies the transparent
     * style.
     */
    boolean scrolledPastHeader;
    ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            Logger.debug("+++ scrollchanged " + webView.getScrollY());
            // For example, with a 56 px toolbar a scrollY of 60 sets scrolled to true and turns
            // the toolbar white with a dark title and arrow, and scrolling back to 40 restores the
            // transparent look. The flag check skips restyling on every other scroll event.
            boolean scrolled = Math.abs(webView.getScrollY()) > binding.toolbar.getHeight();
            if (scrolledPastHeader != scrolled) {
                scrolledPastHeader = scrolled;
                updateToolbarStyle();
            }
        }
    };


    private void onNavigateUpClick(View view) {
        NavHostFragment.findNavController(this).navigateUp();
    }

    private void updateToolbarStyle() {
        boolean scrolled = scrolledPastHeader;
        binding.toolbar.setBackgroundColor(scrolled ? ColorUtils.getColorById(R.color.white) : ColorUtils.getColorById(R.color.transparent));
        binding.toolbar.setTitleTextColor(ColorUtils.getColorById(scrolled ? R.color.color_333333 : R.color.white));
        binding.toolbar.setNavigationIcon(scrolled ? R.drawable.ic_left_arrow : R.drawable.ic_white_left_arrow);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the dialog frame, so the layout draws its own toolbar.
        setStyle(STYLE_NO_FRAME, R.style.ThemeOverlay_MyTheme_DialogX);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The scroll listener is removed while the WebView is still attached, from the window's
        // observer it was added to. Then the WebView is detached from contentFrame and its
        // "Android" bridge is removed before destroy() is called.
        webView.getViewTreeObserver()
                .removeOnScrollChangedListener(scrollListener);
        binding.contentFrame.removeAllViews();
        webView.removeJavascriptInterface("Android");
        webView.destroy();

        if (binding != null) {
            binding.unbind();
        }
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The caller must pass the address under the key "URL".
        String url = getArguments().getString("URL"); //注意key
        // Must run before loadUrl and before the listener is added, because it creates webView.
        setupWebView();

        webView.loadUrl(url);
        webView.getViewTreeObserver()
                .addOnScrollChangedListener(scrollListener);
        updateToolbarStyle();
    }

    private void setupWebView() {
        binding.toolbar.setNavigationOnClickListener(this::onNavigateUpClick);
        webView = new WebView(ContextHolder.getContext());

        // JavaScript is enabled for the page and for the "Android" bridge, and DOM storage lets
        // the page use web storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        binding.contentFrame.addView(webView);

        webView.setWebViewClient(new PageWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());

        webView.addJavascriptInterface(new JsErrorBridge(this), "Android");
    }

    /**
     * Called from onReceivedError and, through the bridge, on the UI thread.
     */
    public void showError(int errorCode) {
        binding.contentFrame.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.networkStateLayout.setVisibility(View.VISIBLE);
        binding.networkStateLayout.setBackgroundColor(ColorUtils.getColorById(R.color.white));

        // ERROR_HOST_LOOKUP and ERROR_CONNECT map to -4002, and ERROR_TIMEOUT maps to -4001. -1001
        // is passed through unchanged. Any other code still hides the content and shows
        // networkStateLayout, but calls no showState on it.
        switch (errorCode) {
            case WebViewClient.ERROR_HOST_LOOKUP:
            case WebViewClient.ERROR_CONNECT:
                binding.networkStateLayout.showState(-4002);
                break;

            case WebViewClient.ERROR_TIMEOUT:
                binding.networkStateLayout.showState(-4001);
                break;

            case -1001:
                binding.networkStateLayout.showState(errorCode);
                break;
        }

    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Logger.debug("newProgress-->" + newProgress);
            // Progress runs from 0 to 100: the bar shows the value below 100 and is removed at
            // 100.
            if (newProgress != 100) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(newProgress);// 设置进度值
            } else {
                binding.progressBar.setVisibility(View.GONE);// 加载完毕设置进度条消失
            }
        }
    }

    public class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.debug("onPageFinished-->");
            // The toolbar title follows the title of the page that has loaded.
            binding.toolbar.setTitle(view.getTitle());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Logger.debug("errorCode-->" + errorCode);
            Logger.debug("description-->" + description);
            // Only host lookup and timeout errors switch to the error view; other load errors
            // leave the page as it is.
            if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_TIMEOUT) {
                showError(errorCode);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // super returns false, which lets the WebView load followed links itself.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public static class JsErrorBridge {
        /**
         * Holds the fragment weakly, so the page's bridge does not keep the fragment alive.
         */
        WeakReference<SelfTestWebViewFragment> fragmentRef;

        JsErrorBridge(SelfTestWebViewFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @JavascriptInterface
        public void handleError(final int errorCode) {
            // Only -1001 from the page is handled, and other codes are ignored. JavaScript
            // interface methods run off the UI thread, which is why the error view is shown
            // through runOnUiThread.
            if (errorCode == -1001) {

                //接收到了调用，判断其fragment是否为空
                final SelfTestWebViewFragment fragment = fragmentRef.get();
                //这里检查其activity是否存在
                if (fragment != null && fragment.getActivity() != null) {
                    //通知fragment显示其错误界面
                    fragment.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fragment.showError(errorCode);
                        }
                    });
                }
            }
        }
    }

}
