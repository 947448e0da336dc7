/*
 * Edits a business card: the view model is filled from the DATA argument, and the user can pick an
 * avatar and a QR code image from the gallery. Each pick is uploaded, and the returned location is
 * stored in the view model. The avatar goes through requestSmsCode and getSmsResult; the QR code
 * goes through requestVerifyCode and getVerifyResult. A successful save sets REFRESH on the
 * previous screen and goes back. While the view exists the window pans for the soft keyboard, and
 * onDestroyView turns that off.
 */
package com.torberia.ar.modules.level;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import app.base.BaseFragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.torberia.ar.App;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.BusinessCard;
import com.torberia.ar.modules.base.model.PostResponse;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.MediaFileCopier;
import com.torberia.ar.modules.base.utils.MediaPathUtils;

import java.util.List;

import app.image.loader.GlideImageEngine;

import app.databinding.ApplyContactLayoutBinding;

public class BusinessCardEditFragment extends BaseFragment<ApplyContactLayoutBinding, CardEditViewModel>
        implements View.OnClickListener {

    /**
     * Result of the save request; only success leaves the screen, and it flags the previous screen
     * to refresh first.
     */
    private void onSaveResult(ResourceData<Integer> resource) {
        if (resource.getStatus() == Status.SUCCESS) {
            setPreviousResult("REFRESH", Boolean.TRUE);
            navigateBack();
        } else {
            handleResourceStatus(resource);
        }
    }

    /**
     * A null value is ignored; on success the response's location becomes the avatar URL.
     */
    private void onIconResult(ResourceData<PostResponse> resource) {
        if (resource == null) return;
        if (resource.getStatus() == Status.SUCCESS) {
            PostResponse response = resource.getData();
            viewModel.setAvatarUrl(response.getLocation());
        } else handleResourceStatus(resource);
    }

    /**
     * Same handling as the avatar, but the location becomes the QR code image.
     */
    private void onQrCodeResult(ResourceData<PostResponse> resource) {
        if (resource == null) return;
        if (resource.getStatus() == Status.SUCCESS) {
            PostResponse response = resource.getData();
            viewModel.setWechatImg(response.getLocation());
        } else handleResourceStatus(resource);
    }

    /**
     * Opens the gallery in single-selection mode; the chosen image is uploaded once the picker
     * returns.
     */
    public void chooseIconImage() {
        PictureSelector.create(requireActivity()).openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .theme(R.style.picture_default_style)
                .imageEngine(GlideImageEngine.getInstance()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Below API 29 the first item's file path is resolved through MediaPathUtils and
                // uploaded directly on the callback thread.
                if (Build.VERSION.SDK_INT < 29) {
                    showActivityMessage( "正在上传，请稍等");
                    viewModel.requestSmsCode(MediaPathUtils.getPath(result.get(0)));
                    return;
                }
                if (result == null || result.isEmpty()) return;
                App app = (App) requireContext().getApplicationContext();
                showActivityMessage( "正在上传，请稍等");
                // On API 29 and later the selection is copied on the app executor, and the outcome
                // is posted back to the main handler before the view model is touched.
                app.getExecutor().execute(() -> {
                    List<String> uris = MediaFileCopier.helper.convert(app, result);
                    // Only the first copied entry is uploaded, matching single-selection mode. A
                    // failed copy uploads nothing and takes the message down.
                    app.getMainHandler().post(() -> {
                        if (!uris.isEmpty()) viewModel.requestSmsCode(uris.get(0));
                        else if (isAdded()) dismissLoading();
                    });
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void chooseQrCodeImage() {
        PictureSelector.create(requireActivity()).openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .theme(R.style.picture_default_style)
                .imageEngine(GlideImageEngine.getInstance()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Below API 29 the QR code uses the media item's own path, unlike the avatar
                // branch, which resolves it through MediaPathUtils.
                if (Build.VERSION.SDK_INT < 29) {
                    showActivityMessage( "正在上传，请稍等");
                    viewModel.requestVerifyCode(result.get(0).getPath());
                    return;
                }
                if (result == null || result.isEmpty()) return;
                App app = (App) requireContext().getApplicationContext();
                showActivityMessage( "正在上传，请稍等");
                app.getExecutor().execute(() -> {
                    List<String> uris = MediaFileCopier.helper.convert(app, result);
                    app.getMainHandler().post(() -> {
                        // As with the avatar, only the first copied entry is uploaded; if nothing
                        // was copied, the loading message is dismissed, provided the fragment is
                        // still attached.
                        if (!uris.isEmpty()) viewModel.requestVerifyCode(uris.get(0));
                        else if (isAdded()) dismissLoading();
                    });
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        // Switches the activity window to pan for the keyboard; onDestroyView resets it, since the
        // setting belongs to the whole activity.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The arguments must carry a BusinessCard under DATA, which is copied into the view model
        // before the result observers are attached.
        BusinessCard data = getArguments().getParcelable("DATA");
        viewModel.fillFromCard(data);
        viewModel.getSubmitResult().observe(this, this::onSaveResult);
        viewModel.getSmsResult().observe(this, this::onIconResult);
        viewModel.getVerifyResult().observe(this, this::onQrCodeResult);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Binds the view model so the layout reads and writes the card fields directly.
        binding.setViewModel(viewModel);
        binding.itemIcon.setOnClickListener(this);
        binding.labelQrCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_icon:
                chooseIconImage();
                break;
            case R.id.label_qrCode:
                chooseQrCodeImage();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset here so later screens in the same activity no longer pan for the keyboard.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_card_edit;
    }
}
