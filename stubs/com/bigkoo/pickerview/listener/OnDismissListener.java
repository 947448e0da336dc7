// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served: told when a
// picker closes, whichever way.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
