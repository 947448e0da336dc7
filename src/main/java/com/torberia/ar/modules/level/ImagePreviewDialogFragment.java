/*
 * Shows a dialog with a title taken from the "URL" argument and an image that the user can save to
 * the gallery by long-pressing it. A long press runs requestSavePermission, which either saves at
 * once or asks for the storage permission and saves from onPermissionResult. saveImage captures
 * the image view as a bitmap, caches it in a field, and writes it through MediaStore on Android Q
 * and later or to a scanned file below Q. The binding lives from onCreateView to onDestroyView,
 * and analytics page tracking runs from onResume to onPause.
 */
package com.torberia.ar.modules.level;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

import app.base.Logger;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.umeng.analytics.MobclickAgent;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.AppSettingsUtils;
import com.torberia.ar.modules.base.utils.BitmapUtils;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.DialogUtils;
import com.torberia.ar.modules.base.utils.FileUtils;
import com.torberia.ar.modules.base.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import app.databinding.HeaderItemBinding;

public class ImagePreviewDialogFragment extends DialogFragment implements View.OnLongClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView; saveImage reads binding.avatar from it
     * when no bitmap is cached yet.
     */
    HeaderItemBinding binding;

    String imageUrl;

    /**
     * Captured from the avatar view on the first save and reused by every later save, so a view
     * that changes afterwards is not captured again.
     */
    private Bitmap bitmap;

    /**
     * Registered during field initialization because AndroidX requires result launchers to be
     * registered before the fragment is created; the result is routed to onPermissionResult.
     */
    private ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);

    /**
     * Builds a path named only by the current millisecond time, with no extension, e.g.
     * ".../12345". On Q and later the path only supplies the name, and saveImageToGallery turns it
     * into the gallery entry "12345.png".
     */
    private String createImageFile() {
        String filePath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            filePath = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + System.currentTimeMillis();
        } else {
            filePath = FileUtils.getImageDir() + File.separator + System.currentTimeMillis();
        }
        File file = new File(filePath);
        // Below Q the empty file is created so saveBitmap writes into an existing file; if
        // createNewFile throws, the trace is printed and the path is still returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return filePath;
    }

    /**
     * Granted leads straight to saveImage. When denied and the system no longer wants a rationale
     * shown, a dialog offers to open app settings; a denial that still allows a rationale does
     * nothing.
     */
    private void onPermissionResult(Boolean aBoolean) {
        if (aBoolean) {
            saveImage();
        } else {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DialogUtils.createTitledConfirmDialog(requireContext(), getString(R.string.remind), getString(R.string.permission_save_file_no_open), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // -1 is DialogInterface.BUTTON_POSITIVE, so only the confirm button opens
                        // the app settings screen.
                        if (which == -1) {
                            AppSettingsUtils.openAppSettings(requireActivity());
                        }
                    }
                }).show();
            }
        }

    }

    private void onBackClicked(View v) {
        NavHostFragment.findNavController(this).navigateUp();
    }


    /**
     * Every failure, including a failed capture or write, is caught and logged; the toast is
     * inside the try, so it appears only when both writes finished without throwing.
     */
    private void saveImage() {
        try {
            if (bitmap == null) {
                bitmap = BitmapUtils.getBitmapFromView(binding.avatar);
            }
            String filePath = createImageFile();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveImageToGallery(bitmap, filePath);
            } else {
                BitmapUtils.saveBitmap(bitmap, filePath);
                FileUtils.scanFile(getContext(), filePath);
            }
            ToastUtils.showToast(requireContext(), "已经保存到相册");
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    // Writes the bitmap through MediaStore into DCIM/ar_image
    private void saveImageToGallery(Bitmap bitmap, @NonNull String fileName) throws IOException {
        // Any exception is rethrown as IOException for saveImage to log; the finally block flushes
        // and closes the stream whenever it was opened.
        OutputStream fos = null;
        try {
            ContentResolver resolver = requireActivity().getContentResolver();
            ContentValues contentValues = new ContentValues();
            // RELATIVE_PATH needs Android Q or later, which is why saveImage calls this method
            // only on those versions.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(fileName).getName() + ".png");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + "ar_image");
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = resolver.openOutputStream(imageUri);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            if (fos != null) {
                fos.flush();
                fos.close();
            }
        }
    }

    /**
     * On Q and later no storage permission is requested, since the image goes through a MediaStore
     * insert; below Q both the rationale branch and the other branch launch the same permission
     * request.
     */
    private void requestSavePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveImage();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame around the dialog, with the dialog look coming from the custom theme overlay.
        this.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ThemeOverlay_MyTheme_Dialog);
        this.setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container, because the dialog fragment attaches the returned root
        // itself.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_image_preview, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        // Unbinding and clearing the field keeps the fragment from holding views after they are
        // destroyed.
        binding.unbind();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public boolean onLongClick(View v) {
        requestSavePermission();
        // Returning false leaves the long press unconsumed, so other handlers on the view still
        // receive it.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so each visible period is reported under the class's
        // simple name.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set and carry "URL"; the value is only shown as the binding's title
        // here.
        imageUrl = getArguments().getString("URL");
        binding.setTitle(imageUrl);
        binding.icon.setOnClickListener(this::onBackClicked);
        binding.avatar.setOnLongClickListener(this);
        // Gives the container a white background with all corners rounded by 12dp.
        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel().toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, DensityUtils.dp2px(12.0F))
                .build();
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        shapeDrawable.setFillColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        ViewCompat.setBackground(binding.container, shapeDrawable);
    }
}
