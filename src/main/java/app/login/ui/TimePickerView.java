/*
 * Shows a dialog with a 24-hour date picker and time picker seeded from one Calendar. On OK it
 * writes the picked year, month, day, hour and minute back into that Calendar and passes its time
 * to the options' select listener. The constructor or setDate seeds the Calendar, and each show
 * builds a fresh dialog. isShowing and dismiss act on the dialog the latest show created. The
 * Calendar persists between shows, so a reopened picker starts at the last confirmed time.
 */
package app.login.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.Calendar;

/**
 * Date and time picker dialog built from PickerOptions: a date column when year, month or day is
 * asked for, a time column when hours or minutes are, limited to startDate..endDate. OK reports
 * the chosen time to the options' timeSelectListener; cancel calls its cancelListener.
 */
public class TimePickerView {
    private final PickerOptions options;
    /**
     * Starts at the current time; options.date or setDate overwrite it, and a null date leaves it
     * as it is.
     */
    private final Calendar selected = Calendar.getInstance();
    private Dialog dialog;
    private OnDismissListener dismissListener;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        if (options.date != null) {
            selected.setTimeInMillis(options.date.getTimeInMillis());
        }
    }

    public void setDate(Calendar date) {
        if (date != null) {
            selected.setTimeInMillis(date.getTimeInMillis());
        }
    }

    public TimePickerView setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        boolean[] type = options.type;
        DatePicker datePicker = new DatePicker(options.context);
        if (options.startDate != null) {
            datePicker.setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            datePicker.setMaxDate(options.endDate.getTimeInMillis());
        }
        datePicker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        TimePicker timePicker = new TimePicker(options.context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(selected.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(selected.get(Calendar.MINUTE));
        // type needs at least five entries: 0 to 2 add the date column, 3 and 4 the time column;
        // with none set the dialog has only its title and buttons.
        if (type[0] || type[1] || type[2]) {
            content.addView(datePicker);
        }
        if (type[3] || type[4]) {
            content.addView(timePicker);
        }
        dialog = new AlertDialog.Builder(options.context)
                .setTitle(options.textContentTitle)
                .setView(content)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // Both pickers are read even when one was not added, so a hidden column
                    // returns what it was seeded with: with type {true, true, true, false, false}
                    // a stored 09:30 stays 09:30 and only the date changes. Seconds become 0.
                    selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker.getHour(), timePicker.getMinute(), 0);
                    if (options.timeSelectListener != null) {
                        options.timeSelectListener.onTimeSelect(selected.getTime(), content);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (options.cancelListener != null) {
                        options.cancelListener.onClick(content);
                    }
                })
                .create();
        // Runs after OK, cancel or any other dismissal, and reads dismissListener at that moment,
        // so a listener set after show still gets the call.
        dialog.setOnDismissListener(d -> {
            if (dismissListener != null) {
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
}
