/*
 * Image helpers built on Android's BitmapFactory, ExifInterface and Canvas: downsampled decoding,
 * EXIF rotation, trimming transparent borders, saving to files and capturing views or the whole
 * window. The two decodeSampled methods run a bounds-only decode, pass the measured size to
 * calculateInSampleSize and then decode for real with that factor. getExifOrientation yields the
 * angle that rotateBitmap takes. saveBitmap writes a given path, while screenshot picks its own
 * PNG file under the external cache directory and returns that path, or null on failure.
 */
package com.torberia.ar.modules.base.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * manage image
 */
public class BitmapUtils {
    /**
     * Subdirectory of the external cache directory; the leading slash joins it straight onto that
     * directory's path.
     */
    private final static String SCREENSHOT_DIR_NAME = "/screenshot";

    public static Bitmap decodeFile(String pathName) {
        return BitmapFactory.decodeFile(pathName);
    }

    public static Bitmap decodeSampledBitmapFromFile(String pathName, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels, so the
        // factor is known before any memory is spent.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    public static Bitmap decodeSampledBitmapFromResources(Resources res, int resId,
                                                          int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Largest power of two that still keeps both decoded sides above the requested size. Example:
     * 4000x3000 with a request of 1000x750 gives halves 2000x1500; factor 2 passes (1500 > 750 and
     * 2000 > 1000), then 1500/2 = 750 is not above 750, so it returns 2 and the decode is
     * 2000x1500.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // An image already within the requested size in both dimensions keeps factor 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while (halfHeight / inSampleSize > reqHeight
                    && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Clockwise angle in degrees for the EXIF orientation tag, for use with rotateBitmap; 0 when
     * the file cannot be read or the tag is missing, normal, or holds a mirrored value.
     */
    public static float getExifOrientation(String picPath) {
        float rotation = 0.0f;
        try {
            ExifInterface exif = new ExifInterface(picPath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90f;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180f;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270f;
                    break;
            }
        } catch (IOException e) {
        }
        return rotation;
    }

    /**
     * A zero angle returns the same instance; any other angle returns a new, filtered bitmap whose
     * width and height swap at 90 and 270.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float rotation) {
        if (rotation != 0.0f) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * Crops to the smallest rectangle holding any pixel that is not fully transparent (exact value
     * 0), scanning rows from the top and the bottom and columns from the left and the right, one
     * getPixel call per pixel. When every pixel is transparent all four bounds stay 0, so the
     * result is just the top-left pixel, 1x1.
     */
    public static Bitmap imageByTrimmingTransparent(Bitmap bitmap) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int top = 0;
        boolean flag = false;
        for (int j = 0; j < height && !flag; j++) {
            for (int i = 0; i < width; i++) {
                if (bitmap.getPixel(i, j) != Color.TRANSPARENT) {
                    flag = true;
                    top = j;
                    break;
                }
            }
        }
        int buttom = 0;
        flag = false;
        for (int j = height - 1; j >= 0 && !flag; j--) {
            for (int i = 0; i < width; i++) {
                if (bitmap.getPixel(i, j) != Color.TRANSPARENT) {
                    flag = true;
                    buttom = j;
                    break;
                }
            }
        }

        int left = 0;
        flag = false;
        for (int i = 0; i < width && !flag; i++) {
            for (int j = 0; j < height; j++) {
                if (bitmap.getPixel(i, j) != Color.TRANSPARENT) {
                    flag = true;
                    left = i;
                    break;
                }
            }
        }

        int right = 0;
        flag = false;
        for (int i = width - 1; i >= 0 && !flag; i--) {
            for (int j = 0; j < height; j++) {
                if (bitmap.getPixel(i, j) != Color.TRANSPARENT) {
                    flag = true;
                    right = i;
                    break;
                }
            }
        }

        // The source rectangle is drawn scaled into a fresh ARGB_8888 bitmap sized right - left + 1
        // by bottom - top + 1, since right and bottom are inclusive indices.
        Rect rect = new Rect(left, top, right + 1, buttom + 1);
        width = right - left + 1;
        height = buttom - top + 1;
        RectF rectF = new RectF(0, 0, width, height);
        Bitmap rectBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rectBitmap);
        canvas.drawBitmap(bitmap, rect, rectF, null);

        return rectBitmap;
    }

    /**
     * Compresses at quality 100 as PNG or JPEG; a null bitmap or path writes nothing, and errors
     * are printed rather than thrown, so the caller cannot tell whether the file was written.
     */
    public static void saveBitmap(Bitmap bitmap, String picPath, boolean isPng) {
        if (bitmap == null || picPath == null) {
            return;
        }

        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(new File(picPath));
            bitmap.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * JPEG, so transparency is not kept.
     */
    public static void saveBitmap(Bitmap bitmap, String picPath) {
        saveBitmap(bitmap, picPath, false);
    }

    /**
     * The view must already be measured and laid out, since the bitmap takes its current width and
     * height. With no background drawable the canvas is filled white, so areas the view leaves
     * transparent come out white.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Captures the decor view, status bar area included, and returns the absolute path of the PNG,
     * or null when the activity is null, compression fails or any step throws (for example when
     * there is no external cache directory).
     */
    public static String screenshot(Activity activity) {
        String path = null;
        if (activity != null) {
            View view = activity.getWindow().getDecorView();
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            // The drawing cache is copied here because it is released once caching is switched off
            // on the next line.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            if (bitmap != null) {
                FileOutputStream os = null;
                try {
                    String filePath = activity.getExternalCacheDir().getPath() + SCREENSHOT_DIR_NAME;
                    File file = new File(filePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // File names use the current time in milliseconds, so each call writes a new
                    // file.
                    path = file.getAbsoluteFile() + File.separator
                            + System.currentTimeMillis() + "_screenshot.png";
                    File myCaptureFile = new File(path);
                    os = new FileOutputStream(myCaptureFile);
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                        path = null;
                    }
                } catch (Exception e) {
                    path = null;
                    e.printStackTrace();
                } finally {
                    if (os != null) {
                        try {
                            os.flush();
                            os.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return path;
    }
}
