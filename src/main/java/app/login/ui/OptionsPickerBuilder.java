/*
 * Fluent builder that collects options-picker settings into one PickerOptions object and passes it
 * to a new OptionsPickerView on build. Each setter writes its fields and returns this, so the
 * calls can be chained in any order.
 */
package app.login.ui;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class OptionsPickerBuilder {

    private PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        // The context and selection listener are required up front; every other field keeps its
        // PickerOptions starting value unless a setter changes it.
        options = new PickerOptions(1);
        options.context = context;
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public OptionsPickerBuilder setCancelListener(View.OnClickListener cancelListener) {
        options.cancelListener = cancelListener;
        return this;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener customListener) {
        options.layoutRes = res;
        // The layout resource and its CustomListener are always set together in one call.
        options.customListener = customListener;
        return this;
    }

    public OptionsPickerBuilder setItemsVisibleCount(int count) {
        options.itemsVisibleCount = count;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        // T is inferred at the call site; the options object carries no item type.
        return new OptionsPickerView<>(options);
    }
}
