/*
 * Declares the bound views and bindable variables for a layout with a primary button, a secondary
 * button and a list, and leaves both setters to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.modules.physicalorder.OrderDetailViewModel;

public abstract class ButtonListBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final MaterialButton secondaryButton;
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected OrderDetailViewModel viewModel;

    /**
     * Keeps three of its four view arguments in final fields; the toolbar argument is not stored.
     */
    protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton primaryButton2, RecyclerView list2, MaterialButton secondaryButton2, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton2;
        this.list = list2;
        this.secondaryButton = secondaryButton2;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setViewModel(@Nullable OrderDetailViewModel orderDetailViewModel);
}
