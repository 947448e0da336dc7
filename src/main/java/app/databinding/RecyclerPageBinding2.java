/*
 * Abstract binding base for a page with an icon, two MaterialButtons and a RecyclerView, plus two
 * bindable values: an OrderPayViewModel and a click listener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.order.viewmodel.OrderPayViewModel;

public abstract class RecyclerPageBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView pageIcon;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton footerButton;

    @Bindable
    protected OrderPayViewModel mPageItem;

    @Bindable
    protected View.OnClickListener mClickHandler;

    protected RecyclerPageBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView pageIcon, MaterialButton actionButton, RecyclerView recyclerView, MaterialButton footerButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIcon = pageIcon;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        // The toolbar argument is accepted but kept in no field.
        this.footerButton = footerButton;
    }

    public abstract void setPageItem(@Nullable OrderPayViewModel pageItem);

    public abstract void setClickListener(@Nullable View.OnClickListener navigationClickListener);

}
