/*
 * Abstract binding for an order address card showing a name, a phone number and a detail line
 * inside two constraint layouts. It declares a bindable address value object, set through
 * setAddress, and a bindable click listener for the card.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import adapter.ItemClickListener;

import com.torberia.ar.modules.physicalorder.vo.OrderAddressVO;

public abstract class OrderAddressBinding2 extends ViewDataBinding {

    /**
     * Bindable click listener for the card; this class declares a setter only for the address.
     */
    @Bindable
    protected ItemClickListener mListener;

    @Bindable
    protected OrderAddressVO mAddress;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ConstraintLayout addressLayout;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Views are stored by position: the first text view becomes nameText, the second phoneText and
     * the third detailText, the first constraint layout addressLayout and the second container.
     */
    protected OrderAddressBinding2(Object obj, View view, int i, TextView textView,
                                   ConstraintLayout constraintLayout, TextView textView2,
                                   ConstraintLayout constraintLayout2, ImageView imageView,
                                   TextView textView3) {
        super(obj, view, i);
        this.nameText = textView;
        this.addressLayout = constraintLayout;
        this.phoneText = textView2;
        this.container = constraintLayout2;
        this.detailText = textView3;
    }

    public abstract void setAddress(@Nullable OrderAddressVO orderAddressVO);
}
