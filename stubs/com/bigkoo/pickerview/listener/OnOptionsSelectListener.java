// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served: the options
// picker's answer (the chosen index of each column).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
