/*
 * Customer service screen. Tapping the title dials a fixed service number, and long-pressing the
 * QR image saves a snapshot of it to the gallery. On Android Q and above the image goes through
 * MediaStore with no storage permission. Below Q, WRITE_EXTERNAL_STORAGE is needed first, then a
 * file is written and media-scanned. If the permission is denied and the system will no longer
 * show a rationale, a dialog offers the app settings. The captured bitmap is cached in qrCode and
 * cleared when the view is destroyed.
 */
package com.torberia.ar.modules.customerservice;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.BaseFragment;
import app.base.Logger;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.AppSettingsUtils;
import com.torberia.ar.modules.base.utils.BitmapUtils;
import com.torberia.ar.modules.base.utils.DialogUtils;
import com.torberia.ar.modules.base.utils.FileUtils;
import com.torberia.ar.modules.base.utils.ToastUtils;

import app.state.AppViewModel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import app.databinding.ToolbarLayoutBinding;

public class CustomerServiceFragment extends BaseFragment<ToolbarLayoutBinding, AppViewModel> implements View.OnClickListener, View.OnLongClickListener {

    private ActivityResultLauncher<String> permissionLauncher;
    String servicePhone = "400 000 0000";
    private Bitmap qrCode;

    public CustomerServiceFragment() {
        // The launcher is registered in the constructor because registerForActivityResult must be
        // called before the fragment is created. Results arrive in onPermissionResult.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.titleView.setOnClickListener(this);
        binding.iconView.setOnLongClickListener(this);
    }

    /**
     * The file name is the current time in milliseconds, with no extension. On Q and above only
     * the name is used later, as the MediaStore display name; a path ending in /1234567890123
     * gives "1234567890123". Below Q the path is the real target under FileUtils.getImageDir.
     */
    private String createImagePath() {
        String imagePath;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imagePath = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    + File.separator
                    + System.currentTimeMillis();
        } else {
            imagePath = FileUtils.getImageDir() + File.separator + System.currentTimeMillis();
        }

        File file = new File(imagePath);
        // The file is pre-created only below Q. If that fails, the IOException is printed and the
        // path is still returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return imagePath;
    }

    private void onPermissionResult(Boolean isGranted) {
        // If the permission is denied while a rationale would still be shown, nothing happens.
        // Only the case with no rationale, which Android reports after a permanent denial, shows
        // the settings dialog.
        if (isGranted) {
            saveQrCode();
        } else {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DialogUtils.createTitledConfirmDialog(requireContext(), getString(R.string.remind),
                        getString(R.string.permission_save_file_no_open), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    AppSettingsUtils.openAppSettings(requireActivity());
                                }
                            }
                        }).show();
            }
        }
    }

    private void saveQrCode() {
        try {
            // The view is captured once and the bitmap reused on later long-presses, until
            // onDestroyView clears it.
            if (qrCode == null) {
                qrCode = BitmapUtils.getBitmapFromView(binding.iconView);
            }

            String imagePath = createImagePath();

            // Q and above writes through MediaStore. Older versions write the file directly and
            // then scan it so it shows up in the gallery.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveBitmapToGallery(qrCode, imagePath);
            } else {
                BitmapUtils.saveBitmap(qrCode, imagePath);
                FileUtils.scanFile(getContext(), imagePath);
            }

            // The toast is reached only if no step threw. Any exception is logged, and the user
            // sees no message.
            ToastUtils.showToast(requireContext(), "二维码已经保存到相册");
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Inserts a PNG row under DCIM/ar_image and writes the bitmap to the stream it opens; PNG
     * ignores the quality value of 100. Any failure is rethrown as IOException. The finally block
     * flushes and closes the stream. This must run only on Q and above because RELATIVE_PATH
     * exists from API 29, and saveQrCode ensures that.
     */
    private void saveBitmapToGallery(Bitmap bmp, @NonNull String imgName) throws IOException {
        // 在保存图片前插入到系统图库
        OutputStream fos = null;
        try {
            ContentResolver resolver = requireActivity().getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(imgName).getName());
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + "ar_image");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = resolver.openOutputStream(uri);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            throw new IOException(e);
        } finally {
            if (fos != null) {
                fos.flush();
                fos.close();
            }
        }
    }

    private void requestStoragePermission() {
        // On Q and above, or when the permission is already held, the save starts at once.
        // Otherwise both remaining branches launch the permission request, and onPermissionResult
        // continues from there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            saveQrCode();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title view registers this listener, so every click here dials servicePhone.
        AppSettingsUtils.callPhone(requireActivity(), servicePhone);
    }

    @Override
    public void onDestroyView() {
        // The cached bitmap and both listeners are released before super.onDestroyView, while
        // binding is still usable.
        qrCode = null;
        binding.titleView.setOnClickListener(null);
        binding.iconView.setOnLongClickListener(null);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_service;
    }

    @Override
    public boolean onLongClick(View v) {
        requestStoragePermission();
        // Returning false leaves the long-press unconsumed.
        return false;
    }
}
