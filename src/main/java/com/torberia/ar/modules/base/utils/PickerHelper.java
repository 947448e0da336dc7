/*
 * Builds an options picker whose custom layout forwards taps on its finish and cancel views to a
 * caller's ButtonListener; the builder is returned unbuilt, so callers can configure it further
 * and build it themselves.
 */
package com.torberia.ar.modules.base.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.torberia.ar.R;

public class PickerHelper {

    public static OptionsPickerBuilder newOptionsPickerBuilder(Context context, ButtonListener buttonListener) {
        // Both selection listeners are empty, so choosing or scrolling options does nothing here;
        // only the two layout buttons reach the caller.
        return new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).setItemVisibleCount(10)
                .setLayoutRes(R.layout.pickerview_custom_options, (view) -> {
                    TextView tvSubmit = (TextView) view.findViewById(R.id.tv_finish);
                    TextView ivCancel = (TextView) view.findViewById(R.id.iv_cancel);

                    tvSubmit.setOnClickListener(v -> buttonListener.onSubmit());
                    ivCancel.setOnClickListener(v -> buttonListener.onCancel());
                });
    }

    /**
     * Receives taps on the tv_finish and iv_cancel views of the picker layout.
     */
    public interface ButtonListener {
        void onSubmit();

        void onCancel();
    }
}
