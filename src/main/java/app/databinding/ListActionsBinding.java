/*
 * Abstract binding base for a layout with an icon, two MaterialButtons, a list and a text view,
 * plus a protected bindable click handler for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListActionsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @Bindable
    protected View.OnClickListener clickHandler;

    protected ListActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionIcon, MaterialButton primaryButton, RecyclerView recyclerView, MaterialButton actionButton, TextView itemList, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
        this.primaryButton = primaryButton;
        // The actionButton argument becomes secondaryButton; the recycler, text and root-layout
        // arguments are accepted but kept in no field.
        this.secondaryButton = actionButton;
    }

}
