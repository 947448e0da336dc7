/*
 * Runs a feedback screen where the user attaches images and submits. Picked images are queued as
 * uploads on the view model. Each upload response puts the returned location at the front of the
 * image grid, and a successful submit status closes the screen. The grid list ends with an
 * add-button item until the count reaches the view model's maximum, and the list is pushed to both
 * the adapter and the view model after each change. The view model's upload counter is initialised
 * with the batch size and bumped on each response, and loading is dismissed once it reports
 * finished.
 */
package com.torberia.ar.modules.mine.feedback;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import app.publish.PublishViewModel;

import app.base.BaseFragment;
import app.base.Logger;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.torberia.ar.App;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ImageItem;
import com.torberia.ar.modules.base.model.PostResponse;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.MediaFileCopier;
import com.torberia.ar.modules.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SearchPageBinding;

import adapter2.FeedbackImageAdapter;

import app.image.loader.GlideImageEngine;

public class FeedbackFragment extends BaseFragment<SearchPageBinding, PublishViewModel> {

    /**
     * Both are created in setupViewModel and filled from initToolbar onward.
     */
    FeedbackImageAdapter adapter;
    List<ImageItem> imageList;

    private void handleUploadStatus(ResourceData<Integer> data) {
        Logger.debug("status--->" + data.getStatus());
        if (data.getStatus() == Status.SUCCESS) {
            navigateBack();
        } else {
            handleResourceStatus(data);
        }
    }

    /**
     * The counter is bumped before the null check, so a null response still counts toward
     * finishing the batch.
     */
    private void handlePostResult(ResourceData<PostResponse> data) {
        viewModel.getUploadFile().increase();
        if (viewModel.getUploadFile().finish()) {
            dismissLoading();
        }
        if (data == null) {
            return;
        }
        if (data.getStatus() == Status.SUCCESS) {
            viewModel.addImage();
            // New images go to index 0, which keeps the add button last. Example with a maximum of
            // 3: after the third success the list is [c, b, a, add], so the add button sits at
            // index 3 and removing index getMaxImages() drops it.
            imageList.add(0, new ImageItem(data.getData().getLocation()));
            if (viewModel.getImageCount() == viewModel.getMaxImages()) {
                imageList.remove(viewModel.getMaxImages());
            }
            adapter.notifyDataSetChanged();
            viewModel.setImages(imageList);
        } else {
            handleResourceStatus(data);
            // For either of these two codes, the loading indicator is hidden and all pending
            // uploads are cleared, even if the batch has not finished.
            if (data.getCode() == -4002 || data.getCode() == -4001) {
                dismissLoading();
                viewModel.clearUploads();
            }
        }
    }

    public void openImagePicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()).imageEngine(GlideImageEngine.getInstance())
                .selectionMode(2)
                .maxSelectNum(viewModel.getRemainingCount())
                .theme(R.style.picture_default_style)
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    // The counter is initialised only on the first element, so an empty list
                    // queues nothing and leaves the counter untouched.
                    private void addUploads(List<String> list) {
                        for (int i = 0; i < list.size(); i++) {
                            if (i == 0) {
                                viewModel.getUploadFile().init(list.size());
                            }
                            viewModel.addUpload(list.get(i));
                        }
                    }

                    private void convertAndPost(List<LocalMedia> list, App app) {
                        List<String> mediaPath = MediaFileCopier.helper.convert(app, list);
                        app.getMainHandler().post(() -> addUploads(mediaPath));
                    }

                    // Below Android 10, the picker's file paths are queued directly. From Android
                    // 10 on, the media is first copied by MediaFileCopier on the app executor, and
                    // the resulting paths are queued back on the main handler.
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            if (result == null || result.isEmpty()) return;
                            showActivityMessage("正在上传，请稍等");
                            for (int i = 0; i < result.size(); i++) {
                                if (i == 0) {
                                    viewModel.getUploadFile().init(result.size());
                                }
                                viewModel.addUpload(result.get(i).getPath());
                            }
                        } else {
                            // 获取相册图片
                            if (result == null || result.isEmpty()) return;
                            App app = (App) requireContext().getApplicationContext();
                            showActivityMessage("正在上传，请稍等");
                            app.getExecutor().execute(() -> convertAndPost(result, app));
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();
        // This mode is set on the activity's window, so onDestroyView puts back
        // SOFT_INPUT_ADJUST_NOTHING when the screen's view goes.
        requireActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        adapter = new FeedbackImageAdapter();
        imageList = new ArrayList<>();
        viewModel.getPostResult().observe(this, this::handlePostResult);
        viewModel.getUploadStatus().observe(this, this::handleUploadStatus);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        int marginTop = DensityUtils.getStatusBarHeight(requireContext());
        binding.toolbar.setPadding(0, marginTop, 0, 0);
        binding.setViewModel(viewModel);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new FeedbackImageAdapter.ImageItemListener() {
            @Override
            public void onImageClick(View view, ImageItem item) {
                imageList.remove(item);
                viewModel.removeImage();
                if (viewModel.getImageCount() == viewModel.getMaxImages() - 1) {
                    imageList.add(new ImageItem(R.drawable.ic_btn_feedback_add_h));
                }
                adapter.notifyDataSetChanged();
                viewModel.setImages(imageList);
            }

            @Override
            public void onImageDelete(View view, ImageItem item) {
                // Items with a URL do nothing here. The add-button item has no URL, so it opens
                // the picker.
                if (StringUtils.isNotEmpty(item.getUrl())) {

                } else {
                    //添加图片
                    openImagePicker();
                }
            }
        });
        // The list starts with only the add button.
        imageList.add(new ImageItem(R.drawable.ic_btn_feedback_add_h));
        adapter.submitList(imageList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending uploads are cleared whenever the view is destroyed.
        viewModel.clearUploads();
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }
}
