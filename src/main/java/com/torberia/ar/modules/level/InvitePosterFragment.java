/*
 * Shows a carousel of invite posters and lets the user save or share the one on screen. When
 * posters load, each gets the QR code, the user's name and a fixed description, the list is stored
 * in the view model, and the pager opens on the last poster marked as chosen. Selecting a page
 * restyles the overlay views (dashed badge border, texts, QR and image) from that poster's data.
 * The bottom navigation saves the rendered content layout to the gallery, going through the same
 * permission flow, or shares it through the ShareSDK Wechat or WechatMoments platform.
 */
package com.torberia.ar.modules.level;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseFragment;
import app.base.Logger;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.torberia.ar.App;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.PosterWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.BitmapUtils;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.DialogUtils;
import com.torberia.ar.modules.base.utils.FileUtils;
import com.torberia.ar.modules.base.utils.AppSettingsUtils;
import com.torberia.ar.modules.base.utils.ToastUtils;
import com.torberia.ar.modules.base.utils.WeChatUtils;
import com.zhpan.bannerview.BannerViewPager;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import app.image.loader.ImageLoader;

import app.apply.PosterBannerAdapter;

import app.databinding.BannerHomeBinding;

public class InvitePosterFragment extends BaseFragment<BannerHomeBinding, PosterViewModel> {
    /**
     * Created in setupViewModel and handed to the pager in setupBannerPager.
     */
    private PosterBannerAdapter posterAdapter;
    /**
     * Same view as binding.bannerPager, assigned in initToolbar before setupBannerPager runs.
     */
    private BannerViewPager<PosterWrap.Poster, PosterBannerAdapter.PosterViewHolder> bannerPager;
    /**
     * Registered at field initialization, as AndroidX requires before the fragment is created, and
     * routed to onPermissionResult.
     */
    private ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);

    /**
     * Names the file by the current millisecond time, e.g. ".../12345", and creates it empty on
     * every version; on Q and later saveImageToGallery deletes it again and keeps only its name.
     */
    private String createImageFile() {
        String filePath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            filePath = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + System.currentTimeMillis();
        } else {
            filePath = FileUtils.getImageDir() + File.separator + System.currentTimeMillis();
        }
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return filePath;
    }

    /**
     * The loop stamps every poster with the shared QR code, the current user's name and a fixed
     * description. With content null the loop is skipped. Example: choice values 0,1,0,1 give
     * index 3, and with no poster marked chosen the index stays 0. Non-success states go to
     * handleResourceStatus.
     */
    private void onPostersLoaded(ResourceData<PosterWrap> posterWrapResourceData) {
        if (posterWrapResourceData.getStatus() == Status.SUCCESS) {
            binding.bottomNav.setVisibility(View.VISIBLE);
            int index = 0;
            User user = viewModel.getUser();
            List<PosterWrap.Poster> data = posterWrapResourceData.getData().getContent();
            // Start on the last poster marked as chosen
            for (int i = 0; data != null && i < data.size(); i++) {
                PosterWrap.Poster poster = data.get(i);
                if (poster.getChoice() == 1) {
                    index = i;
                }
                poster.setQrCode(posterWrapResourceData.getData().getQrCode());
                // The view model must hold a user whenever posters are returned, since its name is
                // read for each poster.
                poster.setUserName(user.getName());
                poster.setDesc("扫码加入艾的小屋");
            }
            // Stored before the pager is filled, because onPageSelected looks posters up by
            // position in this view model list.
            viewModel.setPosterList(posterWrapResourceData.getData().getContent());
            bannerPager.create(posterWrapResourceData.getData().getContent());
            bannerPager.setCurrentItem(index);
        } else {
            handleResourceStatus(posterWrapResourceData);
        }
    }

    /**
     * A single GradientDrawable is created here and reset on every page selection, then set again
     * as the badge background. create(null) builds the pager empty; onPostersLoaded later fills it
     * with the real list.
     */
    private void setupBannerPager() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        bannerPager.setLifecycleRegistry(getLifecycle())
                .setIndicatorMargin(0, 0, 0, DensityUtils.dp2px(22.0F))
                .setIndicatorSliderWidth(DensityUtils.dp2px(14.0F))
                .setIndicatorView(binding.indicator)
                .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp15))
                .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp15))
                .setPageStyle(8)
                .setAutoPlay(false)
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Position indexes the view model's poster list, which matches the list
                        // given to bannerPager.create.
                        PosterWrap.Poster poster = viewModel.getPosterList().get(position);
                        int strokeWidth = DensityUtils.dp2px(1.0F);
                        int roundRadius = DensityUtils.dp2px(10.0F);
                        // fontColor must be a string Color.parseColor accepts, such as "#FF8800";
                        // otherwise parseColor throws IllegalArgumentException.
                        int strokeColor = Color.parseColor(poster.getFontColor());
                        int fillColor = Color.parseColor("#FFFFFF");
                        int dashWidth = DensityUtils.dp2px(6.0F);
                        int dashGap = DensityUtils.dp2px(3.0F);
                        gradientDrawable.setColor(fillColor);
                        gradientDrawable.setCornerRadius(roundRadius);
                        // White fill, 10dp corners and a 1dp dashed border in the poster's font
                        // color, with 6dp dashes and 3dp gaps.
                        gradientDrawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
                        binding.badgeImage.setBackground(gradientDrawable);
                        binding.titleText.setText(poster.getUserName());
                        binding.titleText.setTextColor(Color.parseColor(poster.getFontColor()));
                        binding.subtitleText.setTextColor(Color.parseColor(poster.getFontColor()));
                        binding.subtitleText.setText(poster.getDesc());
                        ImageLoader.getInstance().load2(binding.iconImage, poster.getQrCode());
                        ImageLoader.getInstance().load2(binding.avatarImage, poster.getImage());
                    }
                })
                .setAdapter(posterAdapter)
                .create(null);
    }


    /**
     * Returns true for every item, so the bottom navigation marks the tapped item as selected.
     * Both share items show a toast instead of sharing when the WeChat check reports the app
     * missing.
     */
    private boolean onShareMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save_to_phone:
                requestSavePermission();
                break;
            case R.id.weChat_moment:
                if (!WeChatUtils.isWeChatInstalled(App.getInstance())) {
                    ToastUtils.showToast(requireContext(), "未安装微信");
                } else {
                    shareToMoments();
                }

                break;
            case R.id.wechat:
                if (!WeChatUtils.isWeChatInstalled(App.getInstance())) {
                    ToastUtils.showToast(requireContext(), "未安装微信");
                } else {
                    shareToWechat();
                }
                break;
        }
        return true;
    }

    /**
     * Granted leads to savePoster. When denied and no rationale should be shown any more, a dialog
     * offers to open app settings; a denial that still allows a rationale does nothing.
     */
    private void onPermissionResult(Boolean aBoolean) {
        if (aBoolean) {
            savePoster();
        } else {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DialogUtils.createTitledConfirmDialog(requireContext(), getString(R.string.remind), getString(R.string.permission_save_file_no_open), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // -1 is DialogInterface.BUTTON_POSITIVE, so only the confirm button opens
                        // settings.
                        if (which == -1) {
                            AppSettingsUtils.openAppSettings(requireActivity());
                        }
                    }
                }).show();
            }
        }
    }

    /**
     * The content layout is captured anew on each save, so the file shows whichever poster and
     * overlay are on screen. Any exception is logged, and the toast appears only when the write
     * finished without throwing.
     */
    private void savePoster() {
        try {
            Bitmap content = BitmapUtils.getBitmapFromView(binding.contentLayout);
            String filePath = createImageFile();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveImageToGallery(content, filePath);
            } else {
                BitmapUtils.saveBitmap(content, filePath);
                FileUtils.scanFile(getContext(), filePath);
            }
            ToastUtils.showToast(requireContext(), "保存成功");
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

    }

    // Writes the bitmap through MediaStore into DCIM/ar_image
    private void saveImageToGallery(Bitmap bitmap, @NonNull String fileName) throws IOException {
        // Needs Android Q or later because of RELATIVE_PATH, so only savePoster's Q branch calls
        // it.
        OutputStream fos = null;
        try {
            ContentResolver resolver = requireActivity().getContentResolver();
            ContentValues contentValues = new ContentValues();
            File privateFile = new File(fileName);
            // The empty file made by createImageFile is removed, since only its name is used for
            // the gallery entry.
            privateFile.delete();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, privateFile.getName() + ".png");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + "ar_image");
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // A null Uri from insert becomes an IOException rather than being passed to
            // openOutputStream.
            if (imageUri == null) {
                throw new IOException("MediaStore insert failed");
            }
            fos = resolver.openOutputStream(imageUri);
            // A null stream or a false result from compress counts as a failed write.
            if (fos == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                throw new IOException("Writing image failed");
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
            // Logged here, then rethrown as IOException, keeping an IOException as it is and
            // wrapping any other exception.
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        } finally {
            // Runs on success and on failure, flushing and closing the stream whenever it was
            // opened.
            if (fos != null) {
                fos.flush();
                fos.close();
            }
        }
    }

    /**
     * Captures the content layout as a bitmap and shares it as image data to the Wechat platform,
     * with the same share type as shareToMoments.
     */
    private void shareToWechat() {
        Bitmap content = BitmapUtils.getBitmapFromView(binding.contentLayout);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageData(content);
        sp.setShareType(2);
        Platform app = ShareSDK.getPlatform(Wechat.NAME);
        app.share(sp);
    }

    /**
     * Same capture and share parameters as shareToWechat, sent to the WechatMoments platform
     * instead.
     */
    private void shareToMoments() {
        Bitmap content = BitmapUtils.getBitmapFromView(binding.contentLayout);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageData(content);
        sp.setShareType(2);
        Platform app = ShareSDK.getPlatform(WechatMoments.NAME);
        app.share(sp);
    }


    /**
     * On Q and later, or when storage permission is already granted, the poster is saved at once;
     * otherwise both remaining branches launch the same permission request.
     */
    private void requestSavePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            savePoster();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        // The posters LiveData is observed with the fragment as owner; the adapter created next is
        // used by setupBannerPager during initToolbar.
        viewModel.getPosters().observe(this, this::onPostersLoaded);
        posterAdapter = new PosterBannerAdapter();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        bannerPager = binding.bannerPager;
        // A null tint list keeps the menu icons in their own colors.
        binding.bottomNav.setItemIconTintList(null);
        float corner = getResources().getDimension(R.dimen.keyLine_4);
        // Only the top two corners of the white bottom navigation background are rounded, by
        // keyLine_4.
        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel().toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, corner)
                .setTopLeftCorner(CornerFamily.ROUNDED, corner)
                .build();
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        shapeDrawable.setFillColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        ViewCompat.setBackground(binding.bottomNav, shapeDrawable);
        binding.bottomNav.setLabelVisibilityMode(1);
        binding.bottomNav.setOnNavigationItemSelectedListener(this::onShareMenuItemSelected);
        // Runs last, after bannerPager is assigned and the bottom navigation is set up.
        setupBannerPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_poster;
    }

}
