/*
 * Runs the self-test photo steps. Each of the two button handlers picks its action from the label
 * the view model shows at that moment: open the camera, go to the next step, or trigger the
 * confirm. A captured photo's path is stored as the extra answer and passed on as step input (step
 * 1) or post input (later steps). The four LiveData results observed in setupViewModel feed
 * handlers that store remarks, ids and locations, refresh the step UI, or navigate to the loading
 * or personal-data screens. goBack walks back through the steps and leaves the screen only from
 * step 1.
 */
package com.torberia.ar.modules.selftest;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.base.BaseFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.torberia.ar.App;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.PostResponse;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.MediaFileCopier;
import com.torberia.ar.modules.selftest.model.SelfTestPhoto;

import java.util.List;

import app.selftest.PhotoStepViewModel;

import app.image.loader.GlideImageEngine;

import app.databinding.SelfTestBaseBinding;

public class CollectPhotoFragment extends BaseFragment<SelfTestBaseBinding, PhotoStepViewModel> implements View.OnClickListener {

    /**
     * getTipMessage is compared with three fixed labels. Any other label makes the tap do nothing.
     */
    private void handleBottomButton() {
        if (viewModel.getTipMessage().equals("重新拍照")) {
            openCamera2();
        } else if (viewModel.getTipMessage().equals("跳过")) {
            viewModel.nextStep();
            viewModel.updateStepUi();
        } else if (viewModel.getTipMessage().equals("跳过，开始检测")) {
            viewModel.triggerConfirm();
        }
    }

    /**
     * On success, loading is dismissed and the returned outId and the extra answer as step image
     * are stored. Code 202 keeps loading shown and feeds the stored remark back as face input.
     * Code 201 shows a dialog that cannot be cancelled. Any other failure goes to
     * handleResourceStatus.
     */
    private void handleSelfTestPhotoResult(ResourceData<SelfTestPhoto> outId) {
        if (outId.isSuccess()) {
            dismissLoading();
            viewModel.setSelfTestId(outId.getData().getOutId());
            viewModel.setStepImage(viewModel.getExtraAnswer());
            viewModel.updateStepUi();
        } else if (outId.getCode() == 202) {
            viewModel.setFaceInput(viewModel.getRemark());
        } else {
            dismissLoading();
            if (outId.getCode() == 201) {
                new MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_MyTheme_MaterialAlertDialog)
                        .setTitle("舌面照无法识别")
                        .setMessage("请按照示例图拍摄带有舌头、清晰的照片")
                        .setPositiveButton("确定", CollectPhotoFragment::onDialogConfirm)
                        .setCancelable(false)
                        .create()
                        .show();
            } else {
                handleResourceStatus(outId);
            }
        }
    }

    /**
     * A successful remark is stored and is also passed straight on as face input.
     */
    private void handleRemarkResult(ResourceData<String> model) {
        if (model.isSuccess()) {
            viewModel.setRemark(model.getData());
            viewModel.setFaceInput(model.getData());
        } else {
            handleResourceStatus(model);
        }
    }

    /**
     * The location from the post response becomes the answer, and the extra answer is shown as the
     * step image.
     */
    private void handleLocationResult(ResourceData<PostResponse> model) {
        if (model.isSuccess()) {
            viewModel.setAnswer(model.getData().getLocation());
            viewModel.setStepImage(viewModel.getExtraAnswer());
            viewModel.updateStepUi();
        } else {
            handleResourceStatus(model);
        }
    }

    /**
     * Success opens the loading screen with the outId. Code 201 opens the personal-data screen
     * with that data plus answers 1 and 2 as "backImage" and "faceImage", which
     * PersonalDataFragment reads back.
     */
    private void handleOutIdResult(ResourceData<String> model) {
        if (model.isSuccess()) {
            Bundle bundle = new Bundle();
            bundle.putString("outId", model.getData());
            navigateToWithArgs(R.id.self_test_loading, bundle);
        } else if (model.getCode() == 201) {
            Bundle bundle = new Bundle();
            bundle.putString("outId", model.getData());
            bundle.putString("backImage", viewModel.getAnswer(1));
            bundle.putString("faceImage", viewModel.getAnswer(2));
            navigateToWithArgs(R.id.personal_data, bundle);
        } else {
            handleResourceStatus(model);
        }
    }

    private void openCamera2() {
        PictureSelector.create(requireActivity())
                .openCamera(PictureMimeType.ofImage())
                .isCameraAroundState(true)
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Below API 29 the picker's path is used directly. From API 29 the media
                        // is copied first through MediaFileCopier.
                        if (Build.VERSION.SDK_INT < 29) {
                            showActivityMessage("正在上传，请稍等");
                            String path = result.get(0).getPath();
                            viewModel.setExtraAnswer(path);
                            // Step 1 takes the photo as step input, and every other step takes it
                            // as post input.
                            if (viewModel.getStep() == 1) {
                                viewModel.setStepInput(path);
                            } else {
                                viewModel.setPostInput(path);
                            }
                        } else {
                            if (result != null && !result.isEmpty()) {
                                App app = (App) requireContext().getApplicationContext();

                                showActivityMessage("正在上传，请稍等");
                                // copy the picked media off the main thread, then apply the paths on it
                                app.getExecutor().execute(() -> {
                                    List<String> newPaths = MediaFileCopier.helper.convert(app, result);
                                    app.getMainHandler().post(() -> applyPaths(newPaths));
                                });
                            }
                        }
                    }

                    private void applyPaths(List<String> newPaths) {
                        // When the copy gives no paths, nothing is stored. Loading is dismissed
                        // only if the fragment is still attached.
                        if (newPaths.isEmpty()) {
                            if (isAdded()) dismissLoading();
                            return;
                        }
                        viewModel.setExtraAnswer(newPaths.get(0));
                        if (viewModel.getStep() == 1) {
                            viewModel.setStepInput(newPaths.get(0));
                        } else {
                            viewModel.setPostInput(newPaths.get(0));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void handleTopButton() {
        // Works the same way as the bottom button, but matches getButtonText against its own three
        // labels.
        if (viewModel.getButtonText().equals("开始拍照")) {
            openCamera2();
        } else if (viewModel.getButtonText().equals("下一步")) {
            viewModel.nextStep();
            viewModel.updateStepUi();
        } else if (viewModel.getButtonText().equals("开始检测")) {
            viewModel.triggerConfirm();
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();

        // Each result is observed with this fragment as the lifecycle owner.
        viewModel.getStepResult().observe(this, this::handleRemarkResult);
        viewModel.getFaceResult().observe(this, this::handleSelfTestPhotoResult);
        viewModel.getPostResult().observe(this, this::handleLocationResult);
        viewModel.getConfirmResult().observe(this, this::handleOutIdResult);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no "ACTIVITY_ID" argument the scene type is 0. With no arguments at all it is
            // never set.
            viewModel.setSceneType(bundle.getInt("ACTIVITY_ID", 0));
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.setModel(viewModel);
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_btn:
                handleTopButton();
                break;
            case R.id.bottom_btn:
                handleBottomButton();
                break;
        }
    }

    @Override
    protected void goBack() {
        // Only step 1 leaves the screen. Later steps go back one step and refresh the UI.
        if (viewModel.getStep() == 1) {
            navigateBack();
        } else {
            viewModel.previousStep();
            viewModel.updateStepUi();
        }
    }

    /**
     * Does nothing of its own. The Material dialog closes itself when the button is pressed.
     */
    private static void onDialogConfirm(DialogInterface dialog, int which) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_photo;
    }
}
