/*
 * Dialog picker with one or two NumberPicker columns. It is configured through setPicker,
 * setTitleText and setSelectOptions, which must all be called before show, because show reads them
 * once while building the view. show inflates the layout from options, adds one wheel per list to
 * the optionspicker container, wires cancel and submit, and shows a Dialog anchored at the bottom;
 * each call builds a new dialog. The second column is refilled from items2 whenever the first
 * changes, so items2 needs one list for each first-column entry.
 */
package app.login.ui;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.torberia.ar.R;

import java.util.List;

/**
 * Options picker dialog built from PickerOptions: the options' layout at the bottom of the
 * screen with one wheel per list (the second column follows the first one's choice). Submit
 * reports the chosen indexes to the options' optionsSelectListener, cancel calls its
 * cancelListener; both close it.
 */
public class OptionsPickerView<T> {
    private final PickerOptions options;
    /**
     * Entries of the first column. show requires this list to be set.
     */
    private List<T> items1;
    /**
     * One list per first-column position for the second column. Null means a single column.
     */
    private List<List<T>> items2;
    /**
     * Initial position. fill clamps it to the list's range.
     */
    private int index1;
    private int index2;
    private String title = "";
    private OnDismissListener dismissListener;
    private Dialog dialog;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setPicker(List<T> items) {
        setPicker(items, null);
    }

    public void setPicker(List<T> items, List<List<T>> linked) {
        items1 = items;
        items2 = linked;
    }

    public void setTitleText(String text) {
        title = text;
    }

    public void setSelectOptions(int option1) {
        index1 = option1;
    }

    public void setSelectOptions(int option1, int option2) {
        index1 = option1;
        index2 = option2;
    }

    public OptionsPickerView<T> setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        View content = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        ((TextView) content.findViewById(R.id.tvTitle)).setText(title);
        LinearLayout columns = content.findViewById(R.id.optionspicker);
        NumberPicker first = wheel(columns, items1, index1);
        // The second column opens with the list for the first column's clamped position. For
        // example, index1 of 7 with 3 items selects position 2, so items2.get(2) fills it.
        NumberPicker second = items2 == null ? null : wheel(columns, items2.get(first.getValue()), index2);
        if (second != null) {
            // When the first wheel moves, the second is refilled for the new entry and reset to
            // position 0.
            first.setOnValueChangedListener((p, old, now) -> fill(second, items2.get(now), 0));
        }
        content.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        });
        content.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            if (options.optionsSelectListener != null) {
                // The third index is always 0 because only two columns exist. With one column, the
                // second index is 0 too.
                options.optionsSelectListener.onOptionsSelect(first.getValue(), second == null ? 0 : second.getValue(), 0, v);
            }
            dismiss();
        });
        // customListener receives the content after the default wiring, so it can replace those
        // handlers.
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
        dialog = new Dialog(options.context, R.style.ThemeOverlay_MyTheme_BottomSheetDialog);
        dialog.setContentView(content);
        // Window size and gravity are set after setContentView, which makes the sheet full width
        // at the bottom of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setOnDismissListener(d -> {
            if (dismissListener != null) {
                // Passes this picker, not the Dialog, to the listener. It runs for submit, for
                // cancel and for any other dismissal.
                dismissListener.onDismiss(this);
            }
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private NumberPicker wheel(LinearLayout columns, List<T> items, int index) {
        NumberPicker picker = new NumberPicker(options.context);
        picker.setWrapSelectorWheel(false);
        // Width 0 with weight 1 shares the row equally among the wheels.
        columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        fill(picker, items, index);
        return picker;
    }

    private static <T> void fill(NumberPicker picker, List<T> items, int index) {
        // At least one entry gives the picker a valid range. An empty list shows a single blank
        // row.
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        // Clearing the old labels first lets the range change without the previous array, whose
        // length may not fit the new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        // Clamps the index into range. For example, index 5 with 3 items selects 2, and a negative
        // index selects 0.
        picker.setValue(Math.max(0, Math.min(index, texts.length - 1)));
    }
}
