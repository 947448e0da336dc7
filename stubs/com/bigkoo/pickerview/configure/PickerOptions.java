// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served: the settings a
// picker is built from (the fields the app's builders fill).
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int pickerType;
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    /** The options picker's layout (title, cancel and submit buttons, a box for the columns). */
    public int layoutRes;
    public CustomListener customListener;
    public View.OnClickListener cancelListener;
    /** Columns shown: year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String textContentTitle = "";
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 9;

    public PickerOptions(int pickerType) {
        this.pickerType = pickerType;
    }
}
