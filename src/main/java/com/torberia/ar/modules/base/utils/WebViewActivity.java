/*
 * Shows the page at the address in the "URL" intent extra. The WebView is built in code, the
 * toolbar title follows the page title, and a progress bar shows while the page loads.
 */
package com.torberia.ar.modules.base.utils;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import app.base.BaseActivity;
import app.databinding.ActivityWebviewBinding;

public class WebViewActivity extends BaseActivity {
    private ActivityWebviewBinding binding;
    private WebView webView;

    private void setupWebView(WebView wv) {
        wv.setWebViewClient(new ActivityPageClient());
        wv.setWebChromeClient(new ActivityProgressClient());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The WebView uses the application context and is added to the container in code, so
        // onDestroy can detach it before destroying it.
        webView = new WebView(getApplicationContext());
        binding.webContainer.addView(webView);
        setupWebView(webView);

        String url = getIntent().getStringExtra("URL");//获取webView链接
        // If the extra is missing, url is null and that value is passed to loadUrl.
        webView.loadUrl(url);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Detaches the WebView from its container first, then destroys it, and unbinds only after
        // super.onDestroy.
        binding.webContainer.removeAllViews();
        webView.destroy();
        super.onDestroy();
        binding.unbind();
    }

    //页面加载完成后更新标题
    public class ActivityPageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Uses the document title once the page finishes, replacing any earlier title.
            binding.toolbar.setTitle(view.getTitle());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    //规定进度显示
    public class ActivityProgressClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Any value below 100 shows the bar at that value, so 40 fills it to 40. At 100 the
            // bar is hidden and takes no layout space.
            if (newProgress != 100) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(newProgress);
            } else {
                binding.progressBar.setVisibility(View.GONE);
            }
        }
    }


}
