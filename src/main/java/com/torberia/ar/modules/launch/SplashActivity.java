/*
 * Shows a launch advertisement and then hands over to ArActivity. initData observes two LiveData
 * streams from the view model and asks it to load an ad, passing the screen width and height.
 * showAdvertisement either loads the ad image with Glide and starts the countdown once the image
 * is shown, or moves straight on. Skip events, taps on the countdown and taps on the ad image all
 * lead to goToArActivity, which finishes this activity so Back never returns to the splash.
 */
package com.torberia.ar.modules.launch;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torberia.ar.ArActivity;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Advertisement;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.WebViewActivity;

import splash.SplashViewModel;

import network.NetworkUtils;

import databinding.ActivitySplashBinding;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> implements View.OnClickListener {

    private void goToArActivity(boolean byUser) {
        // Cancelling the countdown before leaving keeps it from running on after the handoff.
        viewModel.cancelCountdown();

        Intent intent = new Intent(SplashActivity.this, ArActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from ArActivity does not show
        // the ad again.
        finish();
    }

    private void showAdvertisement(ResourceData<Advertisement> adv) {
        boolean networkAvailable = NetworkUtils.isNetworkAvailable();
        // All three conditions must hold: a failed fetch, a success with no data, or no network
        // all skip the ad at once.
        if (adv.getStatus() == Status.SUCCESS && adv.getData() != null && networkAvailable) {
            // The link is stored before the image loads so onClick can read it as soon as the ad
            // is visible.
            viewModel.setAdLink(adv.getData().getLink());
            Glide.with(this).load(adv.getData().getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            // A failed image load moves on immediately, so a broken ad URL does
                            // not leave the user on an empty splash.
                            goToArActivity(true);
                            // Returning false lets Glide go on with its normal failure handling on
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The countdown starts only once the image is ready, so the ad's
                            // display time is counted from when it appears.
                            viewModel.startCountdown();
                            // Returning false lets Glide set the drawable into adImage as usual.
                            return false;
                        }
                    }).into(binding.adImage);
        } else {
            goToArActivity(false);
        }
    }

    @Override
    public void inflateBinding() {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        observeViewModel();
        binding.setViewModel(viewModel);
        binding.setClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
    }

    private void observeViewModel() {
        viewModel.getSkipEvent().observe( this, this::goToArActivity);
        viewModel.getAdvertisementLiveData().observe( this, this::showAdvertisement);

        // Observers are attached before the load starts, so the result reaches showAdvertisement.
        viewModel.loadAdvertisement(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The flags are applied again each time the window gains focus, so the full-screen layout
        // comes back after the window returns from another window or dialog.
        if (hasFocus) {
            int newUiVis;
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older versions get
            // the layout flags alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                newUiVis = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            } else {
                newUiVis = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            getWindow().getDecorView().setSystemUiVisibility(newUiVis);

            // A transparent status bar together with LAYOUT_FULLSCREEN lets the ad draw behind the
            // status bar.
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION , WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.image) {
            // Ad taps do nothing until a link is set, and a link is only set after a successful
            // fetch.
            if (TextUtils.isEmpty(viewModel.getAdLink())) {
                return;
            }
            // ArActivity is started and this activity finished first, so the web page opens on top
            // of ArActivity and closing it lands there, not on the splash.
            goToArActivity(true);
            Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
            intent.putExtra("URL", viewModel.getAdLink());
            startActivity(intent);
        } else if (id == R.id.countdown) {
            goToArActivity(true);
        }
    }
}
