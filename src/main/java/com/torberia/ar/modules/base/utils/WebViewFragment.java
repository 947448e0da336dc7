/*
 * Shows the page named by the "URL" argument in a full-screen dialog fragment, inside a WebView
 * created in code with JavaScript and DOM storage enabled. The page and chrome clients update the
 * toolbar title and progress bar. Host-lookup or timeout errors, or a JavaScript call through the
 * "Android" bridge, replace the page with a state layout through showError. onViewCreated builds
 * the WebView before loading the URL, and onDestroyView removes the bridge and destroys the view.
 */
package com.torberia.ar.modules.base.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

import com.torberia.ar.R;

import java.lang.ref.WeakReference;

import app.base.Logger;
import app.databinding.NetworkStateBinding5;

public class WebViewFragment extends DialogFragment {
    private WebView webView;
    NetworkStateBinding5 binding;

    /**
     * The toolbar's back button moves up in the navigation graph rather than dismissing the dialog
     * directly.
     */
    private void navigateBack(View view) {
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * Must run after onCreateView has set binding, because it attaches the toolbar listener and
     * adds the WebView to binding.container; onViewCreated calls it.
     */
    private void setupWebView() {
        binding.toolbar.setNavigationOnClickListener(this::navigateBack);
        webView = new WebView(ContextHolder.getContext());
        //使webView支持javaScript脚本
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Under WebView's mixed-content rules, compatibility mode lets some insecure subresources
        // load on an HTTPS page.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        binding.container.addView(webView);
        webView.setWebViewClient(new FragmentPageClient());
        webView.setWebChromeClient(new FragmentProgressClient());
        // The bridge keeps only a weak reference to the fragment, so page scripts can call
        // Android.handleError(code) without holding the fragment in memory.
        webView.addJavascriptInterface(new JsBridge(this), "Android");
    }

    /**
     * Hides the page and progress bar and shows the state layout on a white background. Connect
     * and host-lookup errors show state -4002, a timeout shows -4001, and -1001 is passed through
     * as is. Any other code leaves the state layout visible with no state chosen.
     */
    public void showError(int error) {
        binding.container.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.stateLayout.setVisibility(View.VISIBLE);
        binding.stateLayout.setBackgroundColor(ColorUtils.getColorById(R.color.white));
        if (error == WebViewClient.ERROR_CONNECT || error == WebViewClient.ERROR_HOST_LOOKUP) {
            binding.stateLayout.showState(-4002);
        } else if (error == WebViewClient.ERROR_TIMEOUT) {
            binding.stateLayout.showState(-4001);
        } else if (error == -1001) {
            binding.stateLayout.showState(error);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a frameless style with the app's dialog theme; it must run in onCreate, before the
        // dialog and its view are created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ThemeOverlay_MyTheme_DialogX);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates from getLayoutId, so a subclass can supply a different layout that has the same
        // bound views.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaches the WebView, removes its bridge and destroys it, and only then releases the
        // binding.
        binding.container.removeAllViews();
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
        // Reads the URL from the arguments before the WebView is built; the fragment expects a
        // "URL" argument.
        String url = getArguments().getString("URL");//获取webView链接
        setupWebView();
        webView.loadUrl(url);
    }

    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    //页面加载完成后更新标题，加载出错时显示错误页
    public class FragmentPageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.debug("onPageFinished-->");
            binding.toolbar.setTitle(view.getTitle());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Logger.debug("errorCode-->" + errorCode);
            Logger.debug("description-->" + description);
            // Only host-lookup and timeout errors reach showError. Other error codes are logged
            // and the page stays visible.
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_TIMEOUT) {
                showError(errorCode);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Static, so it holds no hidden reference to the enclosing fragment; the WeakReference is its
     * only link.
     */
    public static class JsBridge {
        WeakReference<WebViewFragment> fragmentRef;

        JsBridge(WebViewFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        //js调用此方法通知app出错了
        @JavascriptInterface
        public void handleError(final int errorCode) {
            // JavaScript interface calls arrive on a WebView background thread, so the UI change
            // is posted to the activity's main thread. Codes other than -1001 are ignored, and so
            // is a call that arrives after the fragment or its activity is gone.
            if (errorCode == -1001) {
                WebViewFragment fragment = fragmentRef.get();
                if (fragment != null && fragment.getActivity() != null) {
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

    //规定进度显示
    public class FragmentProgressClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Logger.debug("newProgress-->" + newProgress);
            // Below 100 the bar shows the current value, and at 100 it is hidden and takes no
            // layout space.
            if (newProgress != 100) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(newProgress);
            } else {
                binding.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
