// Stand-in for ZXingLite 1.x (com.king.zxing.CaptureHelper, not served here): runs a screen's
// camera preview and decoding through its lifecycle. The camera is a device: a test's own call
// (decodeForTest) hands the decoder a text, as if it had read a code in the preview. As in
// ZXingLite, decoding stops after each result until restartPreviewAndDecode.
package com.king.zxing;

import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class CaptureHelper {
    private static final List<CaptureHelper> RESUMED = new ArrayList<>();

    private OnCaptureCallback onCaptureCallback;
    private boolean previewing;
    private boolean decoding;

    public CaptureHelper(Fragment fragment, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        onCaptureCallback = callback;
        return this;
    }

    public void onCreate() {
    }

    /** Opens the camera and starts decoding. */
    public void onResume() {
        previewing = true;
        decoding = true;
        RESUMED.add(this);
    }

    /** Closes the camera. */
    public void onPause() {
        previewing = false;
        decoding = false;
        RESUMED.remove(this);
    }

    public void onDestroy() {
        onPause();
    }

    /** Decodes again after a result, while the camera is open. */
    public void restartPreviewAndDecode() {
        decoding = previewing;
    }

    public boolean isDecoding() {
        return decoding;
    }

    /** The helper of the screen in front, or null. */
    public static CaptureHelper resumedForTest() {
        return RESUMED.isEmpty() ? null : RESUMED.get(RESUMED.size() - 1);
    }

    /**
     * Test hook: the camera of the screen in front reads a code with this text. Returns false when
     * no camera is open or it is not decoding.
     */
    public static boolean decodeForTest(String text) {
        CaptureHelper helper = resumedForTest();
        if (helper == null || !helper.decoding) {
            return false;
        }
        helper.decoding = false;
        if (helper.onCaptureCallback != null) {
            helper.onCaptureCallback.onResultCallback(text);
        }
        return true;
    }
}
