/*
 * Runs the QR scanning screen. initToolbar sets the click listener and calls initUI, which takes
 * the surface, viewfinder and torch views from the binding, builds the CaptureHelper and starts
 * the scan-line animation. The fragment lifecycle callbacks are passed on to that helper, so it
 * must exist before onActivityCreated, onResume, onPause and onDestroy run. Each decoded string
 * arrives in onResultCallback. An http or https link whose host is in one of the two listed
 * domains opens in the web view. Any other text shows a toast and decoding restarts.
 */
package com.torberia.ar.modules.scan;

import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;

import app.base.BaseFragment;
import app.base.Logger;

import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.base.utils.ToastUtils;

import app.state.AppViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import app.databinding.ScanCodeBinding;

public class ScanFragment extends BaseFragment<ScanCodeBinding, AppViewModel> implements OnCaptureCallback, View.OnClickListener {
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    private View torchView;
    private CaptureHelper captureHelper;

    /**
     * Stays null until initUI runs. onResume restarts the animation only when it is already set.
     */
    private TranslateAnimation scanLineAnimation;

    private void startScanLineAnimation() {
        // Moves the scan line from the top of its parent (0) to its bottom (1 times the parent
        // height), with no horizontal movement.
        scanLineAnimation = new TranslateAnimation(
                Animation.ABSOLUTE,
                0,
                Animation.ABSOLUTE,
                0,
                Animation.RELATIVE_TO_PARENT,
                0,
                Animation.RELATIVE_TO_PARENT,
                1);
        // Each sweep takes 3000 ms, starts again from the top, and runs at a constant speed.
        scanLineAnimation.setDuration(3000);
        scanLineAnimation.setRepeatCount(Animation.INFINITE);
        scanLineAnimation.setRepeatMode(Animation.RESTART);
        scanLineAnimation.setInterpolator(new LinearInterpolator());
        scanLineAnimation.cancel();
        binding.imageFlash.startAnimation(scanLineAnimation);
    }

    /**
     * 初始化 CaptureHelper
     */
    public void initCaptureHelper() {
        // viewfinderView and torchView stay null when initUI skips them because their id getters
        // return 0.
        captureHelper = new CaptureHelper(this, surfaceView, viewfinderView, torchView);
        captureHelper.setOnCaptureCallback(this);
    }

    /**
     * 初始化相关UI
     */
    public void initUI() {
        surfaceView = binding.surfaceView;
        // Each optional view is taken from the binding only when its id getter returns a nonzero
        // id. The torch slot is filled from imageAlbum and starts hidden.
        if (getViewfinderViewId() != 0) {
            viewfinderView = binding.viewfinderView;
        }
        if (getIvTorchId() != 0) {
            torchView = binding.imageAlbum;
            torchView.setVisibility(View.INVISIBLE);
        }

        initCaptureHelper();

        startScanLineAnimation();
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
    }

    @Override
    protected void onViewReady() {
        // Sets translucent navigation while the scanner is shown. onDestroyView clears it again.
        requireActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        );
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.getRoot();
        binding.setClickListener(this);
        initUI();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The helper's onCreate depends on captureHelper having been built by initUI from
        // initToolbar.
        captureHelper.onCreate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureHelper.onDestroy();
    }

    @Override
    public void onDestroyView() {
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        View decorView = requireActivity().getWindow().getDecorView();
        // After the window flag is cleared, the decor view's current system UI visibility is
        // applied again.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility());
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The running animation is cancelled here. onResume then builds and starts a new one.
        if (scanLineAnimation != null) {
            Logger.debug("translateAnimation.cancel()");
            scanLineAnimation.cancel();
        }
        captureHelper.onPause();
    }

    @Override
    public boolean onResultCallback(String result) {
        //这里处理扫码的结果
        Uri productURI = Uri.parse(result);
        String scheme = productURI.getScheme();
        String domain = productURI.getHost();
        if (StringUtils.isNotEmpty(scheme)
                && StringUtils.isNotEmpty(domain)
                && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && (isHostInDomain(domain, "storefront.example") || isHostInDomain(domain, "mirror.example"))) {
            // The scanner is popped first, and then the web view destination opens with the full
            // scanned text under "URL".
            navigateBack();
            Bundle bundle = new Bundle();
            bundle.putString("URL", result);
            navigateToWithArgs(R.id.webView_fragment, bundle);
        } else {
            ToastUtils.showToast(requireContext(), "未知二维码");
            // timer(0) emits once right away, so throttleFirst has only that one item to pass. The
            // preview restarts on the main thread, and the subscription is registered through
            // addDisposable2.
            Observable.timer(0, TimeUnit.SECONDS)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable2(d);
                        }

                        @Override
                        public void onNext(Long number) {
                            captureHelper.restartPreviewAndDecode();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

        // true is returned in both branches.
        return true;
    }

    /**
     * Only the host is lowercased, using Locale.ROOT. It matches the domain exactly or through a
     * subdomain: "a.storefront.example" ends with ".storefront.example" and matches, while
     * "evilstorefront.example" does not, because the dot is required.
     */
    private static boolean isHostInDomain(String host, String domain) {
        String h = host.toLowerCase(java.util.Locale.ROOT);
        return h.equals(domain) || h.endsWith("." + domain);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scanLineAnimation != null) {
            startScanLineAnimation();
        }
        captureHelper.onResume();
    }

    public int getIvTorchId() {
        return R.id.ivTorch;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan;
    }

    public int getViewfinderViewId() {
        return R.id.viewfinderView;
    }
}
