/*
 * Lets the user apply for a refund on one physical order: it loads the order's spec rows, offers
 * refund reasons in a chooser dialog, collects proof images up to the view model's maximum and
 * submits the application. Picked images are uploaded one by one, and each successful result puts
 * the returned location at the front of the image list. The view model counts results of the
 * batch, so the loading indicator closes once the last one arrives. While below the maximum, the
 * list keeps a trailing add tile. After a successful submit, the detail and pager back-stack
 * entries are marked for refresh and the fragment navigates back.
 */
package com.torberia.ar.modules.physicalorder;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.torberia.ar.App;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ImageItem;
import com.torberia.ar.modules.base.model.OrderSpecWrap;
import com.torberia.ar.modules.base.model.PostResponse;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.MediaFileCopier;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.physicalorder.vo.OrderBaseVO;
import com.torberia.ar.modules.physicalorder.vo.OrderSpecVO;
import com.torberia.ar.modules.physicalorder.vo.OrderTitleContentVO;

import java.util.ArrayList;
import java.util.List;

import recycler.MultiTypeAdapter;
import app.base.BaseFragment;
import app.base.Logger;
import app.binder.OrderSpecAdapter2;
import app.binder.OrderTitleContentAdapter;
import app.databinding.PhysicalOrderBinding2;
import adapter2.FeedbackImageAdapter;
import app.image.loader.GlideImageEngine;
import adapter.ItemClickListener;

public class OrderPhysicalRefundFragment extends BaseFragment<PhysicalOrderBinding2, RefundApplyViewModel> implements ItemClickListener<OrderBaseVO>, View.OnClickListener {
    private MultiTypeAdapter specAdapter;

    private FeedbackImageAdapter imageAdapter;

    /**
     * Uploaded images sit at the front and, while below the maximum, one add tile sits at the end;
     * the same list backs imageAdapter and is handed to the view model after each change.
     */
    private List<ImageItem> imageItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_physical_refund;
    }

    /**
     * The chosen value is stored as the express number only for the listed order states. The saved
     * entry is then removed, so the same result is not delivered again.
     */
    private void onChooseResult(String result) {
        Logger.debug("choose--->" + result);
        switch (viewModel.getOrderDetail().getState()) {
            case 4:
            case 5:
            case 9:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
                viewModel.setExpressNo(result);
                break;
        }
        removeSavedState("CHOOSE_DATA");
    }

    private void handleUploadResult(ResourceData<PostResponse> resourceData) {
        // Every result counts toward the batch, success or failure, so the loading dialog closes
        // after the last one; a null result still counts but changes nothing else.
        viewModel.getUploadFile().increase();
        if (viewModel.getUploadFile().finish()) {
            dismissLoading();
        }
        if (resourceData == null) {
            return;
        }
        if (resourceData.getStatus() == Status.SUCCESS) {
            viewModel.increaseCount();
            imageItems.add(0, new ImageItem(resourceData.getData().getLocation()));
            // At the maximum, the add tile has been pushed to index maxCount and is dropped.
            // Example with max 3: after two uploads the list is [b, a, add]; a third gives [c, b,
            // a, add] and count 3, so index 3, the add tile, is removed.
            if (viewModel.getCount() == viewModel.getMaxCount()) {
                imageItems.remove(viewModel.getMaxCount());
            }
            imageAdapter.notifyDataSetChanged();
            viewModel.setImages(imageItems);
        } else {
            handleResourceStatus(resourceData);
            // Codes -4002 and -4001 end the batch at once: the dialog is closed and the pending
            // upload sources are removed.
            if (resourceData.getCode() == -4002 || resourceData.getCode() == -4001) {
                dismissLoading();
                viewModel.removeUploadSources();
            }
        }
    }

    private void handleOrderSpecResult(ResourceData<OrderSpecWrap> resourceData) {
        if (resourceData.getStatus() == Status.SUCCESS) {
            viewModel.bindOrderSpec(resourceData.getData());
            specAdapter.submitList(viewModel.getOrderItems());
        } else {
            handleResource(specAdapter, resourceData);
        }
    }

    private void handleReasonOptions(ResourceData<ArrayList<String>> ret) {
        if (ret.getStatus() == Status.SUCCESS) {
            ArrayList<String> options = ret.getData();
            // The observer is registered before navigating, so the chooser's value, written to
            // saved state under CHOOSE_DATA, reaches onChooseResult when this fragment is back in
            // view.
            this.<String>getSavedLiveData("CHOOSE_DATA").observe(getViewLifecycleOwner(), result -> onChooseResult(result));
            Bundle args = new Bundle();
            args.putStringArrayList("DATA", options);
            args.putString("TITLE", "退款原因");
            args.putString("POSITIVE_BUTTON", "确定");
            navigateToWithArgs(R.id.dialog_info_choose_fragment, args);
        } else {
            handleResourceStatus(ret);
        }
    }

    private void handleRefundState(ResourceData<Integer> ret) {
        if (ret.getStatus() == Status.SUCCESS) {
            // On success the new state is stored on the order and REFRESH is set on both earlier
            // back-stack entries. getBackStackEntry throws IllegalArgumentException if either
            // destination is not on the back stack.
            viewModel.getOrderDetail().setState(ret.getData());
            getNavController().getBackStackEntry(R.id.order_physical_detail_fragment)
                    .getSavedStateHandle()
                    .set("REFRESH", true);
            getNavController().getBackStackEntry(R.id.order_physical_view_pager_fragment)
                    .getSavedStateHandle()
                    .set("REFRESH", true);
            navigateBack();
        } else {
            handleResourceStatus(ret);
        }
    }

    private void setupImageList() {
        binding.list.setAdapter(imageAdapter);
        imageAdapter.setListener(new FeedbackImageAdapter.ImageItemListener() {
            @Override
            public void onImageClick(View view, ImageItem item) {
                imageItems.remove(item);
                viewModel.decreaseCount();
                // Falling to one below the maximum means the add tile was dropped earlier, so it
                // is appended again. Example with max 3: removing a from [c, b, a] leaves count 2
                // and gives [c, b, add].
                if (viewModel.getCount() == viewModel.getMaxCount() - 1) {
                    imageItems.add(new ImageItem(R.drawable.ic_btn_feedback_add_h));
                }
                imageAdapter.notifyDataSetChanged();
                viewModel.setImages(imageItems);
            }

            @Override
            public void onImageDelete(View view, ImageItem item) {
                // 添加图片
                if (StringUtils.isNotEmpty(item.getUrl())) {
                    // A tile with a url is an uploaded image and does nothing here; only the
                    // url-less add tile goes on to the picker.
                    return;
                }
                // 选择图片
                openImagePicker();
            }
        });
        // The list starts with only the add tile.
        imageItems.add(new ImageItem(R.drawable.ic_btn_feedback_add_h));
        imageAdapter.submitList(imageItems);
    }

    private void requestOrderDetail(Bundle args, View view) {
        viewModel.requestOrderSpec(args.getLong("ORDER_ID"));
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        // get arguments from previous fragment
        Bundle args = getArguments();
        // ADJUST_PAN keeps the focused field visible above the keyboard; onDestroyView sets
        // ADJUST_NOTHING again.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        imageAdapter = new FeedbackImageAdapter();
        imageItems = new ArrayList<>();
        specAdapter = new MultiTypeAdapter();
        // Retry asks for the spec again with the same order id from the arguments.
        specAdapter.setRetryListener(view -> requestOrderDetail(args, view));
        specAdapter.register(OrderSpecVO.class, new OrderSpecAdapter2(2));
        specAdapter.register(OrderTitleContentVO.class, new OrderTitleContentAdapter(2));

        viewModel.requestOrderSpec(args.getLong("ORDER_ID"));
        // order spec result from server
        viewModel.getOrderSpec().observe(this, this::handleOrderSpecResult);
        // display reason options
        viewModel.getReasons().observe(this, this::handleReasonOptions);
        // order state after apply refund
        viewModel.getSubmitResult().observe(this, this::handleRefundState);
        // result of each image upload
        viewModel.getUploadResult().observe(this, this::handleUploadResult);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.setPhysicalOrder(viewModel);
        binding.recycler.setAdapter(specAdapter);
        binding.setClickListener(this);

        // set height of divider
        int statusBarHeight = DensityUtils.getStatusBarHeight(requireContext());
        ViewGroup.LayoutParams params = binding.divider.getLayoutParams();
        params.height = statusBarHeight;
        binding.divider.setLayoutParams(params);

        setupImageList();
    }

    @Override
    public void onItemClick(View view, OrderBaseVO item) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reason_type_label2:
            case R.id.reason_type_label:
                // Both reason labels request the options with argument 3; the list arrives in
                // handleReasonOptions.
                viewModel.requestReasons(3);
                break;
            case R.id.right_btn:
                viewModel.prepareImageUrls();
                break;
        }
    }


    /**
     * The gallery opens for images, and at most getRemainingCount can be picked, so the total
     * never passes the maximum.
     */
    public void openImagePicker() {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .selectionMode(2)
                .maxSelectNum(viewModel.getRemainingCount())
                .theme(R.style.picture_default_style)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // Runs on the executor: MediaFileCopier turns the picked media into file
                    // paths, then the uploads are posted to the main handler, so the view model is
                    // called on the main thread.
                    private void copyAndUpload(List<LocalMedia> result, App app) {
                        List<String> paths = MediaFileCopier.helper.convert(app, result);
                        app.getMainHandler().post(() -> uploadPaths(paths));
                    }

                    private void uploadPaths(List<String> paths) {
                        for (int i = 0; i < paths.size(); i++) {
                            if (i == 0) {
                                // The batch size is set once, before the first upload, so
                                // handleUploadResult can tell when every result is in.
                                viewModel.getUploadFile().init(paths.size());
                            }
                            viewModel.uploadImage(paths.get(i));
                        }
                    }

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Below API 29 the picker's own paths are uploaded directly; from 29 on,
                        // the media is first copied off the main thread.
                        if (Build.VERSION.SDK_INT < 29) {
                            if (result == null || result.isEmpty()) {
                                return;
                            }
                            showActivityMessage("正在上传，请稍等");
                            for (int i = 0; i < result.size(); i++) {
                                if (i == 0) {
                                    viewModel.getUploadFile().init(result.size());
                                }
                                viewModel.uploadImage(result.get(i).getPath());
                            }
                        } else {
                            if (result == null || result.isEmpty()) {
                                return;
                            }
                            // copy the picked media on the executor, then upload on the main thread
                            App app = (App) requireContext().getApplicationContext();
                            showActivityMessage("正在上传，请稍等");
                            app.getExecutor().execute(() -> copyAndUpload(result, app));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending uploads are dropped along with the view, and the window's soft-input mode is
        // reset.
        viewModel.removeUploadSources();
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }
}
