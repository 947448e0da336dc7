// Stand-in for ZXingLite 1.x (com.king.zxing, not served here): receives a decoded code.
package com.king.zxing;

public interface OnCaptureCallback {
    /** A code was decoded; true when the screen has handled it. */
    boolean onResultCallback(String result);
}
