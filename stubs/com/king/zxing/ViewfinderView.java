// Stand-in for ZXingLite 1.x (com.king.zxing, not served here): the frame over the camera preview
// that the code is held in. A plain view: it draws nothing.
package com.king.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
