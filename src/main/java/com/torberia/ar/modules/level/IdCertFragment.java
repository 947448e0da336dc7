/*
 * Hosts a web page, passed under "URL", in a WebView created in code and added to webContainer,
 * and lets the page upload files through the PictureSelector library. When the page asks for a
 * file, ChromeClient stores the WebView's callback in fileCallback. openFileChooser then picks the
 * gallery or camera by accept type. MediaFileCopier copies the results off the main thread, and
 * they are handed back as a file Uri. Loading progress drives the progress bar; host lookup or
 * timeout errors swap the page for stateView, whose refresh button reloads the same address.
 */
package com.torberia.ar.modules.level;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import app.base.BaseFragment;
import app.base.Logger;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.torberia.ar.App;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.ColorUtils;
import com.torberia.ar.modules.base.utils.MediaFileCopier;

import app.state.AppViewModel;

import app.databinding.NetworkStateBinding4;

import app.image.loader.GlideImageEngine;

import java.io.File;
import java.util.List;

public class IdCertFragment extends BaseFragment<NetworkStateBinding4, AppViewModel> {

    private WebView webView;
    /**
     * Held from onShowFileChooser until the picker answers. Every branch that answers sets it back
     * to null, and a null field makes late results do nothing.
     */
    private ValueCallback<Uri[]> fileCallback;

    /**
     * Reverses showError: hides the state view, shows the container and progress bar, and loads
     * the address again.
     */
    private void reload(String url, View v) {
        binding.stateView.setVisibility(View.GONE);
        binding.webContainer.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }


    /**
     * 按接受的类型打开图片选择器，选择结果通过 fileCallback 回传给网页
     */
    private void openFileChooser(String acceptType, boolean capture) {
        PictureSelectionModel model = null;
        if(acceptType.toLowerCase().contains("image")) {
            if(capture) model = PictureSelector.create(this).openCamera(PictureMimeType.ofImage());
            else model = PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).selectionMode(1).theme(R.style.picture_default_style);
        }else if(acceptType.toLowerCase().contains("video")){
            model = PictureSelector.create(this).openCamera(PictureMimeType.ofVideo()).isCameraAroundState(true).selectionMode(1).theme(R.style.picture_default_style);
        }
        // The copy runs on the app's executor so file copying stays off the main thread. The
        // copied paths are posted back to the main handler before the callback is touched.
        if(model != null) model.imageEngine(GlideImageEngine.getInstance()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> localMediaList) {
                if(fileCallback == null) return;
                // An empty or null selection returns without answering the callback.
                if (localMediaList == null || localMediaList.isEmpty()) {
                    return;
                }
                App app = (App) requireContext().getApplicationContext();
                app.getExecutor().execute(() -> {
                    List<String> paths = MediaFileCopier.helper.convert(app, localMediaList);
                    app.getMainHandler().post(() -> {
                        // Checked again on the main thread, because onDestroyView may have cleared
                        // the callback while the copy ran.
                        if (fileCallback == null) return;
                        if (paths == null || paths.isEmpty()) {
                            fileCallback.onReceiveValue(null);
                            fileCallback = null;
                            return;
                        }
                        // Only the first copied path is returned, as a file Uri.
                        fileCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(paths.get(0)))});
                        fileCallback = null;
                    });
                });
            }

            @Override
            public void onCancel() {
                if(fileCallback == null) return;

                fileCallback.onReceiveValue(null);
                fileCallback = null;

            }
        });
        else {
            //不支持的类型，结束本次选择
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The WebView is created with the fragment's context and lives inside webContainer, so
        // onDestroyView removes and destroys it.
        webView = new WebView(requireContext());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //参数设为true，支持JavaScript中调用DOM Storage
        webSettings.setDomStorageEnabled(true);
        //不使用缓存
        webSettings.setAppCacheEnabled(false);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //启用缓存
        webSettings.setAppCacheEnabled(true);
        //参数设为true，允许通过ContentProvider加载内容
        webSettings.setAllowContentAccess(true);
        webView.setWebViewClient(new PageViewClient());
        webView.setWebChromeClient(new IdCertFragment.ChromeClient());

        binding.webContainer.addView(webView);
    }

    public void showError(int errorCode) {
        this.binding.webContainer.setVisibility(View.GONE);
        this.binding.progressBar.setVisibility(View.INVISIBLE);
        this.binding.stateView.setVisibility(View.VISIBLE);
        this.binding.stateView.setBackgroundColor(ColorUtils.getColorById(R.color.white));

        // -6 and -2 are WebViewClient's ERROR_CONNECT and ERROR_HOST_LOOKUP and share one state.
        // -8, ERROR_TIMEOUT, gets its own state, and -1001 is passed through as is. Any other code
        // leaves stateView with whatever state it already had.
        if (errorCode == -6 || errorCode == -2) {
            binding.stateView.showState(-4002);
        } else if (errorCode == -8) {
            binding.stateView.showState(-4001);
        } else if (errorCode == -1001) {
            binding.stateView.showState(errorCode);
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // The address must be passed under "URL". The refresh listener captures it, so a retry
        // reloads the same page.
        String url = getArguments().getString("URL");
        binding.stateView.setOnRefreshClickListener(v -> reload(url, v));
        initWebView();
        webView.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_id_cert;
    }

    @Override
    public void onDestroyView() {
        // The WebView is detached from the container before destroy. Clearing fileCallback makes
        // any copy still running finish without answering.
        binding.webContainer.removeAllViews();
        webView.destroy();
        this.fileCallback = null;
        super.onDestroyView();
    }

    /**
     * WebViewClient主要帮助WebView处理各种通知、请求事件的
     */
    public class PageViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.debug("onPageFinished-->");
            // The toolbar title follows the loaded page's title.
            binding.toolbar.setTitle(view.getTitle());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Logger.debug("errorCode-->" + errorCode);
            Logger.debug("description-->" + description);
            // Only these two codes reach showError; other errors leave the page as it is.
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_TIMEOUT) {
                //用户手机断网或网络有问题
                showError(errorCode);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * 5.0 版本以上使用下面的方法进行上传图片和文件
     */
    public class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            //加载进度
            Logger.debug("newProgress-->" + newProgress);
            // Progress below 100 keeps the bar visible and updates it; 100 hides it.
            if (newProgress != 100) {

                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(newProgress);
            } else {
                binding.progressBar.setVisibility(View.GONE);
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            fileCallback = filePathCallback;
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null) {
                if (fileChooserParams.getAcceptTypes().length > 0) {
                    String type = "*/*";
                    if (!TextUtils.isEmpty(fileChooserParams.getAcceptTypes()[0])) {
                        type = fileChooserParams.getAcceptTypes()[0];
                    }

                    fileCallback = filePathCallback;
                    IdCertFragment.this.openFileChooser(type, fileChooserParams.isCaptureEnabled());
                    return true;
                }
            }

            return false;
        }
    }
}
