package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.vo.OrderSpecVO;

/**
 * Base of an order's goods line (item_order_detail_spec): thumbnail, goods and spec titles, price
 * and count, and the divider under the line.
 */
public abstract class OrderSpecItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView specTitleText;
    /** The spec title, under the name the adapters colour it by. */
    @NonNull
    public final TextView specText;
    @NonNull
    public final TextView goodsTitleText;
    @NonNull
    public final View divider;
    @Bindable
    protected OrderSpecVO orderSpec;

    protected OrderSpecItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView thumbImage,
            TextView priceText, TextView countText, TextView specTitleText, TextView goodsTitleText) {
        super(bindingComponent, root, localFieldCount);
        this.thumbImage = thumbImage;
        this.priceText = priceText;
        this.countText = countText;
        this.specTitleText = specTitleText;
        this.specText = specTitleText;
        this.goodsTitleText = goodsTitleText;
        this.divider = root.findViewById(R.id.divider);
    }

    public abstract void setOrderSpec(@Nullable OrderSpecVO orderSpec);
}
