/*
 * Abstract binding for a scrollable detail screen: a toolbar, a NestedScrollView, a title, a
 * BabushkaText description, a buy button and a RecyclerView. Two bindable values, a
 * ShopBookViewModel and a click listener, are stored for a concrete subclass that implements the
 * two setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.modules.base.utils.BabushkaText;
import com.torberia.ar.modules.shop.ShopBookViewModel;

public abstract class ScrollableDetailBinding extends ViewDataBinding {

    /**
     * Protected bindable state, written through the subclass's setters and read when it binds the
     * views.
     */
    @Bindable
    protected ShopBookViewModel product;

    @Bindable
    protected View.OnClickListener clickListener;

    @NonNull
    public final BabushkaText descriptionText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialButton buyButton;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The first three parameters are the binding component, root view and local field count
     * expected by ViewDataBinding, under different names. The six views are stored unchanged.
     */
    protected ScrollableDetailBinding(Object __globalChangeId, View __root, int __changeFlagCount,
                                      BabushkaText descriptionText, TextView titleText, MaterialButton buyButton,
                                      NestedScrollView scrollContainer, RecyclerView recyclerView,
                                      Toolbar toolbar) {
        super(__globalChangeId, __root, __changeFlagCount);
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.buyButton = buyButton;
        this.scrollContainer = scrollContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setProduct(@Nullable ShopBookViewModel product);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
