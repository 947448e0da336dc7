/*
 * Shows a launch advertisement and then opens ArActivity. onCreate binds the layout to an
 * AdViewModel, observes its finished flag and its ad result, and passes the screen size to
 * setAdSize. The ad is shown only if the result succeeded with data and the user has agreed to the
 * privacy terms; otherwise, or if the image fails to load, the app goes straight on. Once the
 * image is ready, the view model's countdown starts. The end of the countdown, a tap on the
 * countdown, or a tap on an ad that has a link all lead to enterMain.
 */
package com.torberia.ar.modules.launch;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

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

import app.ad.AdViewModel;

import app.databinding.ChipBindingBase;

import app.loading.MmkvStore;

public class LaunchActivity extends BaseActivity implements View.OnClickListener {

    private ChipBindingBase binding;
    private AdViewModel viewModel;

    /**
     * Stops the countdown before leaving, then starts ArActivity and finishes this screen so that
     * back navigation does not return to it.
     */
    private void enterMain(boolean isAdvertisement) {
        viewModel.stopCountdown();
        Intent intent = new Intent(this, ArActivity.class);
        startActivity(intent);
        finish();
    }

    private void showAdvertisement(ResourceData<Advertisement> advertisementResourceData) {
        boolean isAgreed = MmkvStore.isPrivacyAgreed();
        if (advertisementResourceData.getStatus() == Status.SUCCESS && advertisementResourceData.getData() != null && isAgreed) {
            // Stores the ad's link as the view model's subtitle, which onClick later reads as the
            // target URL.
            viewModel.setSubtitle(advertisementResourceData.getData().getLink());
            Glide.with(this)
                    .load(advertisementResourceData.getData().getUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            enterMain(true);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The countdown starts only once the image has loaded, not when the ad
                            // data arrives.
                            viewModel.startCountdown();
                            return false;
                        }
                    })
                    .into(binding.iconView);
        } else {
            enterMain(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image) {
            // A tap on an ad without a link is ignored. Otherwise ArActivity is started first and
            // WebViewActivity after it, so the web page opens on top of the main screen.
            if (TextUtils.isEmpty(viewModel.getSubtitle())) return;
            enterMain(true);
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("URL", viewModel.getSubtitle());
            startActivity(intent);
        } else if (id == R.id.countdown) {
            enterMain(true);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChipBindingBase.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(AdViewModel.class);
        binding.setItemViewModel(viewModel);
        binding.setClickListener(this);
        viewModel.getFinished().observe(this, this::enterMain);
        viewModel.getAdResult().observe(this, this::showAdvertisement);
        viewModel.setAdSize(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.unbind();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied whenever the window regains focus: content is drawn under a transparent status
        // bar, with dark icons from the light-status-bar flag on API 23 and up only, and the
        // navigation bar is made translucent.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
}
