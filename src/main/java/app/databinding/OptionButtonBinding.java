/*
 * Abstract binding around a single MaterialButton, with an OptionVO as its one bindable variable,
 * supplied through setOption in a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.modules.selftest.vo.OptionVO;

public abstract class OptionButtonBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setOption.
     */
    @Bindable
    protected OptionVO mOption;

    @NonNull
    public final MaterialButton button;

    protected OptionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setOption(@Nullable OptionVO option);
}
