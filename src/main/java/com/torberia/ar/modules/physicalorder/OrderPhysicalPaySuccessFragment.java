/*
 * Success screen shown after a physical order is paid. The left button hands UPDATE_HOME_TAB 2 to
 * an activity-scoped SplashViewModel and pops to home. The right button and back both route by
 * ORDER_CREATE_FROM: they set REFRESH on back-stack entries, pop, and then may open the order
 * detail (right) or the order pager (back). A long press on iconView saves that view's rendering
 * as a PNG. From Android Q on it goes through MediaStore into DCIM/ar_image; before Q it needs
 * WRITE_EXTERNAL_STORAGE and is written to the pictures directory, then media-scanned.
 */
package com.torberia.ar.modules.physicalorder;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.base.Logger;
import app.compose.SplashViewModel;
import app.databinding.ButtonBarBinding2;
import app.state.AppViewModel;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.AppSettingsUtils;
import com.torberia.ar.modules.base.utils.BitmapUtils;
import com.torberia.ar.modules.base.utils.DialogUtils;
import com.torberia.ar.modules.base.utils.FileUtils;
import com.torberia.ar.modules.base.utils.SpanTextBuilder;
import com.torberia.ar.modules.base.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class OrderPhysicalPaySuccessFragment extends BaseFragment<ButtonBarBinding2, AppViewModel> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Scoped to the activity, so the bundle set on it outlives this fragment and reaches whichever
     * screen reads it after the pop to home.
     */
    private SplashViewModel sharedViewModel;
    /**
     * Registered in the constructor because an activity-result launcher must be registered before
     * the fragment is created; registering later throws.
     */
    private final ActivityResultLauncher<String> permissionLauncher;
    /**
     * Rendered once on the first save and reused on later long presses, so changes to iconView
     * after that first save are not picked up.
     */
    private Bitmap qrBitmap;

    public OrderPhysicalPaySuccessFragment() {
        super();
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SplashViewModel.class);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        SpanTextBuilder builder = new SpanTextBuilder(getString(R.string.label_pay_success_note));
        // The store name is appended in its own color after the localized note.
        builder.appendColoredText(R.color.color_FF9067, "示例商店");
        binding.titleText.setText(builder.build());
        // The long press is set directly on iconView; taps go through the binding's click handler.
        binding.iconView.setOnLongClickListener(this);
        binding.setClickHandler(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_physical_pay_success;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            // Only left_btn and right_btn are handled; other ids fall through with no effect.
            case R.id.left_btn:
                bundle = new Bundle();
                bundle.putInt("UPDATE_HOME_TAB", 2);
                sharedViewModel.setBundleData(bundle);
                getNavController().popBackStack(R.id.home_view_pager_fragment, false);
                break;
            case R.id.right_btn:

                // Values 3, 5 and 4 pop to their origin and then open the order detail on top with
                // the same arguments; 2 only pops, because the detail screen is already there.
                int from = getArguments().getInt("ORDER_CREATE_FROM");
                if (from == 3) {
                    getNavController().popBackStack(R.id.product_detail_fragment, false);
                    navigateToWithArgs(R.id.order_physical_detail_fragment, getArguments());
                } else if (from == 5) {
                    getNavController().getBackStackEntry(R.id.shopping_cart_fragment)
                            .getSavedStateHandle()
                            .set("REFRESH", true);
                    getNavController().popBackStack(R.id.shopping_cart_fragment, false);
                    navigateToWithArgs(R.id.order_physical_detail_fragment, getArguments());
                } else if (from == 4) {
                    getNavController().getBackStackEntry(R.id.order_physical_view_pager_fragment)
                            .getSavedStateHandle()
                            .set("REFRESH", true);
                    getNavController().popBackStack(R.id.order_physical_view_pager_fragment, false);
                    navigateToWithArgs(R.id.order_physical_detail_fragment, getArguments());
                } else if (from == 2) {
                    getNavController().getBackStackEntry(R.id.order_physical_detail_fragment)
                            .getSavedStateHandle()
                            .set("REFRESH", true);
                    getNavController().getBackStackEntry(R.id.order_physical_view_pager_fragment)
                            .getSavedStateHandle()
                            .set("REFRESH", true);
                    getNavController().popBackStack(R.id.order_physical_detail_fragment, false);
                } else {
                    getNavController().popBackStack(R.id.home_view_pager_fragment, false);
                    navigateToWithArgs(R.id.order_physical_detail_fragment, getArguments());
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        requestSaveQrPermission();
        // Returning false leaves the long press unconsumed, so a click handler on the same view
        // may still act.
        return false;
    }

    /**
     * On a denial, a dialog offers to open the app settings only when the system reports that no
     * rationale should be shown. When a rationale could be shown, the denial passes silently.
     */
    private void onPermissionResult(Boolean granted) {
        if (granted) {
            saveQrCode();
        } else {
            boolean show = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!show) {
                DialogUtils.createTitledConfirmDialog(requireContext(), getString(R.string.remind)
                        , getString(R.string.permission_save_file_no_open)
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button opens the settings; any other button
                                // just closes the dialog.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    AppSettingsUtils.openAppSettings(OrderPhysicalPaySuccessFragment.this.requireActivity());
                                }
                            }
                        }).show();
            }
        }
    }

    private void requestSaveQrPermission() {
        // From Q on no permission is needed because the image is written through MediaStore;
        // before Q the write permission must already be granted, or it is requested and saveQrCode
        // runs from onPermissionResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveQrCode();
        } else { //直接请求权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    @Override
    protected void goBack() {
        // The same routing as the right button, except that 3 and 5 open the order pager instead
        // of the detail, 3 also flags the product detail, and 4 opens nothing after its pop.
        int from = getArguments().getInt("ORDER_CREATE_FROM");
        if (from == 3) {
            getNavController().getBackStackEntry(R.id.product_detail_fragment)
                    .getSavedStateHandle()
                    .set("REFRESH", true);
            getNavController().popBackStack(R.id.product_detail_fragment, false);
            navigateToWithArgs(R.id.order_physical_view_pager_fragment, getArguments());
        } else if (from == 5) {
            getNavController().getBackStackEntry(R.id.shopping_cart_fragment)
                    .getSavedStateHandle()
                    .set("REFRESH", true);
            getNavController().popBackStack(R.id.shopping_cart_fragment, false);
            navigateToWithArgs(R.id.order_physical_view_pager_fragment, getArguments());
        } else if (from == 4) {
            getNavController().getBackStackEntry(R.id.order_physical_view_pager_fragment)
                    .getSavedStateHandle()
                    .set("REFRESH", true);
            getNavController().popBackStack(R.id.order_physical_view_pager_fragment, false);
        } else if (from == 2) {
            getNavController().getBackStackEntry(R.id.order_physical_detail_fragment)
                    .getSavedStateHandle()
                    .set("REFRESH", true);
            getNavController().getBackStackEntry(R.id.order_physical_view_pager_fragment)
                    .getSavedStateHandle()
                    .set("REFRESH", true);
            getNavController().popBackStack(R.id.order_physical_detail_fragment, false);
        } else {
            getNavController().popBackStack(R.id.home_view_pager_fragment, false);
        }

    }

    /**
     * Any exception from rendering or writing is logged and the success toast is skipped, because
     * the toast is reached only when both save paths return normally.
     */
    private void saveQrCode() {
        try {
            if (qrBitmap == null) {
                qrBitmap = BitmapUtils.getBitmapFromView(binding.iconView);
            }
            String fileName = createSaveFileName();
            // On Q and above only the last path segment of fileName is used, as the MediaStore
            // display name, so nothing is written into the app's external files directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveBitmapToGallery(qrBitmap, fileName);
            } else {
                // Before Q the bitmap is written to the pre-created file and then scanned so it
                // shows up in the gallery.
                BitmapUtils.saveBitmap(qrBitmap, fileName);
                FileUtils.scanFile(getContext(), fileName);
            }
            ToastUtils.showToast(requireContext(), "二维码已经保存到相册");
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * The name is the current time in milliseconds with no extension. From Q on, that name with
     * ".png" becomes the MediaStore display name.
     */
    private String createSaveFileName() {
        String fileName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //分区存储，写入应用专属外部存储的Pictures目录
            fileName = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    + File.separator + System.currentTimeMillis();
        } else {
            fileName = FileUtils.getPicturesDir()
                    + File.separator + System.currentTimeMillis();
        }
        //创建文件
        File file = new File(fileName);
        // Before Q an empty file is created up front. A creation failure is only printed, and the
        // path is still returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileName;
    }

    /**
     * Inserts a MediaStore image row with a PNG name and MIME type under DCIM/ar_image and streams
     * the bitmap into it. Any failure, including a compress that returns false, is logged and
     * rethrown as an IOException, so the caller skips its toast.
     */
    private void saveBitmapToGallery(Bitmap bitmap, @NonNull String fileName) throws IOException {
        OutputStream outputStream = null;
        try {
            ContentResolver contentResolver = requireActivity().getContentResolver();
            ContentValues contentValues = new ContentValues();
            // For example, a fileName ending in 1700000000000 gives the display name
            // 1700000000000.png.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(fileName).getName() + ".png");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + "ar_image");
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            //得到输出流
            outputStream = contentResolver.openOutputStream(uri);
            // PNG is lossless, so the quality of 100 has no effect on the output.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                throw new IOException("bitmap compress failed");
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
            throw new IOException(e);
        } finally {
            // The stream is flushed and closed even after a failure; an IOException from flush or
            // close propagates to saveQrCode.
            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }
        }
    }


}
