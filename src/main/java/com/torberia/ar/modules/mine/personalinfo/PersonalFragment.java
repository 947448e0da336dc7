/*
 * Shows and edits the current user's profile. A fixed list of labelled rows is filled from the
 * user LiveData. Picking a birth date, gender, district or new avatar updates the row, saves the
 * changed user through the view model, and sends the changed field through updateUser. The name,
 * phone and delivery-address rows navigate to their own screens. The district choice comes back
 * through the saved "DISTRICT" bundle, and onResume refreshes the user. The list sits in a bottom
 * sheet whose heights are derived from the screen height.
 */
package com.torberia.ar.modules.mine.personalinfo;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseFragment;
import app.base.Logger;

import app.personal.ChipItem;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.torberia.ar.App;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.District;
import com.torberia.ar.modules.base.model.ItemViewTemplate;
import com.torberia.ar.modules.base.model.PostResponse;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.base.utils.DateUtils;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.DialogUtils;
import app.login.ui.ListDividerDecoration;
import com.torberia.ar.modules.base.utils.MediaFileCopier;
import com.torberia.ar.modules.base.utils.StringUtils;

import adapter.ItemClickListener;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.image.loader.GlideImageEngine;

import app.databinding.ChipListBinding;

import adapter2.ItemTemplateAdapter;

import app.login.ui.TimePickerView;

public class PersonalFragment extends BaseFragment<ChipListBinding, ChipItem>
        implements View.OnClickListener, ItemClickListener<ItemViewTemplate> {

    /**
     * This is a fixed-size list built in setupViewModel, and its order matters because
     * handleAreaResult writes index 3.
     */
    List<ItemViewTemplate> templates;
    /**
     * Both dialogs are created lazily on first use and then reused.
     */
    TimePickerView birthPicker;
    Dialog genderDialog;
    ItemTemplateAdapter adapter;
    String[] genderOptions = null;

    /**
     * A null result is ignored. On success, the uploaded location is sent as updateUser's second
     * argument, set as the avatar URL, and stored on the cached user.
     */
    private void handleAvatarResult(ResourceData<PostResponse> data) {
        if (data == null) {
            return;
        }
        if (data.isSuccess()) {
            PostResponse response = data.getData();
            viewModel.updateUser(null, response.getLocation(), 0, null, null, null);
            viewModel.setAvatarUrl(response.getLocation());
            User user = viewModel.getUser();
            user.setImg(response.getLocation());
            viewModel.saveUser(user);
        } else {
            handleResourceStatus(data);
        }
    }

    private void openAvatarPreview() {
        User user = viewModel.getUser();
        // A user with no image still yields a one-element array holding an empty string, so index
        // 0 is always in range for the preview.
        String[] photos = {user.getImg() == null ? "" : user.getImg()};
        Bundle args = new Bundle();
        args.putInt("PHOTOS_INDEX_CURRENT", 0);
        args.putStringArray("PHOTOS", photos);
        navigateToWithArgs(R.id.photo_view_fragment, args);
    }

    /**
     * This applies only when both district levels are present. The province and city names go into
     * the user, into the row at index 3 (the district row) and into updateUser's last two
     * arguments, and then the saved "DISTRICT" entry is removed.
     */
    private void handleAreaResult(Bundle bundle) {
        District district1 = bundle.getParcelable("DISTRICT_LEVEL1");
        District district2 = bundle.getParcelable("DISTRICT_LEVEL2");
        User user = viewModel.getUser();
        if (district1 != null && district2 != null) {
            user.setProvince(district1.getFullName());
            user.setCity(district2.getFullName());
            templates.get(3).setValue(district1.getFullName() + " " + district2.getFullName());
            adapter.notifyDataSetChanged();
            viewModel.saveUser(user);
            viewModel.updateUser(null, null, 0, null,
                    district1.getFullName(), district2.getFullName());
            removeSavedState("DISTRICT");
        }
    }

    /**
     * Rows are matched by label. Sex 1 shows the first gender label and any other value shows the
     * second, and province and city are joined with one space. Rows whose label matches none of
     * these keep their value.
     */
    public void bindUserInfo(User user) {
        for (ItemViewTemplate template : templates) {
            if (template.getName().equals("微信昵称")) {
                template.setValue(user.getNickname());
            } else if (template.getName().equals("出生日期")) {
                template.setValue(user.getBirth());
            } else if (template.getName().equals("性别")) {
                template.setValue(user.getSex() == 1 ? "男" : "女");
            } else if (template.getName().equals("所在地")) {
                template.setValue(user.getProvince() + " " + user.getCity());
            } else if (template.getName().equals("姓名")) {
                template.setValue(user.getName());
            } else if (template.getName().equals("手机号")) {
                template.setValue(user.getPhone());
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void showBirthPicker(final ItemViewTemplate template) {
        // The range runs from 1 January 1900 (month 0 is January) up to the current time.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();

        User user = viewModel.getUser();

        Date date = null;
        // The stored birth is parsed as yyyy-MM-dd. With no stored birth, the picker opens on
        // today.
        if (!StringUtils.isEmpty(user.getBirth())) {
            date = DateUtils.parseDate(user.getBirth(), "yyyy-MM-dd");
            Logger.debug("d-->" + date.getTime());
        }
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date == null ? endDate.getTime() : date);

        // 时间选择器
        if (birthPicker == null) {
            // The picker is built only on the first call, so its range, its selected date and the
            // template captured by its listener all come from that first call.
            birthPicker = DialogUtils.createTimePicker(requireContext(),
                    startDate, endDate, selectedDate, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The same formatted string is shown in the row, stored as the user's
                            // birth, and passed as updateUser's fourth argument.
                            template.setValue(getString(R.string.date_formatter_6, date));
                            adapter.notifyDataSetChanged();
                            User user = viewModel.getUser();
                            user.setBirth(getString(R.string.date_formatter_6, date));
                            viewModel.saveUser(user);
                            viewModel.updateUser(null, null, 0,
                                    user.getBirth(), null, null);
                        }
                    });
        }
        birthPicker.show();
    }

    public void openAvatarPicker() {
        // This is single selection with cropping enabled, and only the first result is uploaded.
        PictureSelector.create(requireActivity())
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .isEnableCrop(true) //是否开启截图
                .theme(R.style.picture_default_style)
                .imageEngine(GlideImageEngine.getInstance()) //设置图片加载引擎
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    private void uploadFirst(List<String> list) {
                        // When copying produced no paths, the loading message is dismissed, but
                        // only if the fragment is still added.
                        if (list.isEmpty()) {
                            if (isAdded()) dismissLoading();
                            return;
                        }
                        // 上传头像图片
                        viewModel.uploadAvatar(list.get(0));
                    }

                    private void convertAndPost(List<LocalMedia> list, App app) {
                        List<String> mediaPath = MediaFileCopier.helper.convert(app, list);
                        app.getMainHandler().post(() -> uploadFirst(mediaPath));
                    }

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Below Android 10, the first picked path is uploaded directly. From
                        // Android 10 on, the media is copied on the app executor and the first
                        // resulting path is uploaded on the main handler.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            showActivityMessage("正在上传，请稍等");
                            // 上传头像图片
                            viewModel.uploadAvatar(result.get(0).getPath());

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
    public void onItemClick(View view, ItemViewTemplate item) {
        // Rows not listed here, such as the nickname row, do nothing when clicked.
        switch (item.getName()) {
            case "出生日期":
                showBirthPicker(item);
                break;
            case "性别":
                showGenderPicker(item);
                break;
            case "所在地":
                navigateTo(R.id.district_fragment_x);
                break;
            case "手机号":
                navigateTo(R.id.update_phone_fragment);
                break;
            case "姓名":
                navigateToWithArgs(R.id.edit_name_fragment, null);
                break;
            case "收货地址":
                navigateTo(R.id.address_info_fragment);
                break;
        }
    }

    public void showGenderPicker(final ItemViewTemplate template) {
        if (genderDialog == null) {
            User user = viewModel.getUser();
            // Sex 1 maps to choice 0 and any other value maps to choice 1, and the chosen index
            // maps back to sex 1 or 2. Example: a user with sex 2 opens the dialog with choice 1
            // checked, and picking choice 0 stores sex 1. Because the dialog is built once, the
            // default check is fixed at the first open.
            int defaultChecked = user.getSex() == 1 ? 0 : 1;
            genderDialog = DialogUtils.createSingleChoiceDialog(requireContext(),
                    genderOptions, defaultChecked,
                    (dialog, which) -> {
                        dialog.dismiss();
                        template.setValue(which == 0 ? "男" : "女");
                        adapter.notifyDataSetChanged();
                        User user1 = viewModel.getUser();
                        user1.setSex(which == 0 ? 1 : 2);
                        viewModel.saveUser(user1);
                        viewModel.updateUser(null, null,
                                user1.getSex(), null, null, null);
                    });
        }
        genderDialog.show();
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();

        // The options are set here because showGenderPicker passes them to the dialog it builds.
        genderOptions = new String[]{"男", "女"};

        // Arrays.asList returns a fixed-size list, so rows can be changed in place but not added
        // or removed.
        templates = Arrays.asList(
                new ItemViewTemplate("微信昵称", false),
                new ItemViewTemplate("姓名", true),
                new ItemViewTemplate("手机号", true),
                new ItemViewTemplate("所在地", true),
                new ItemViewTemplate("收货地址", true)
        );

        adapter = new ItemTemplateAdapter(templates, this);

        // Each user emission rewrites the row values and refreshes the list.
        viewModel.getUserLiveData().observe(this, this::bindUserInfo);
        viewModel.getAvatarResult().observe(this, this::handleAvatarResult);

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // 地址获取结果
        this.<Bundle>getSavedLiveData("DISTRICT").observe(getViewLifecycleOwner(), this::handleAreaResult);
        binding.setItem(viewModel);
        binding.setClickListener(this);
        int divider = getResources().getDimensionPixelSize(R.dimen.keyLine_4);
        binding.listView.addItemDecoration(new ListDividerDecoration(ContextHolder.getContext(), divider, divider));
        binding.listView.setAdapter(adapter);
        int screenHeight = DensityUtils.getScreenHeight();
        // Example with a 2000 px screen, 3 px per dp and a 72 px status bar: the peek height is
        // 2000 − 900 + 105 + 72 = 1277 px, and the container height below is 2000 − 300 = 1700 px.
        int peekHeightInDp = screenHeight - DensityUtils.dpToPx(300.0F) + DensityUtils.dpToPx(35.0F) + DensityUtils.getStatusBarHeight(requireContext());
        ViewGroup.LayoutParams layoutParams = binding.container.getLayoutParams();
        layoutParams.height = screenHeight - DensityUtils.dpToPx(100.0F);
        binding.container.setLayoutParams(layoutParams);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(binding.container);
        bottomSheetBehavior.setPeekHeight(peekHeightInDp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_icon:
                openAvatarPicker();
                break;
            case R.id.head:
                openAvatarPreview();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter is a field created in setupViewModel, so it is detached from the
        // RecyclerView before the view is torn down.
        binding.listView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is reloaded on every resume, including when returning from the name, phone or
        // district screens.
        viewModel.refreshUser();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }
}
