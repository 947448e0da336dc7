/*
 * Declares the view fields and bindable variables for a layout with a title, a subtitle, two
 * buttons, two icons and a RecyclerView. A concrete data-binding subclass supplies the setItem and
 * setClickListener bodies. The constructor passes the binding component, root view and local field
 * count to ViewDataBinding, then stores the seven views that callers read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.cart.viewmodel.ListItemModel;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView subtitleText;

    /**
     * Protected, so the concrete subclass can write the current item and read it when binding.
     */
    @Bindable
    protected ListItemModel signInfo;

    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Each view argument is copied into its same-named final field. The three leading arguments go
     * unchanged to ViewDataBinding.
     */
    protected ButtonRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    MaterialButton primaryButton, TextView titleText, MaterialButton secondaryButton,
                                    RecyclerView recyclerView, ImageView leftIcon, ImageView rightIcon,
                                    TextView contentText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.recyclerView = recyclerView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(@Nullable ListItemModel item);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
