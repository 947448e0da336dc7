package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.torberia.ar.modules.base.model.ShopDetail;

/**
 * The shop's info row at the top of the shop detail (item_shop_info): name, label chips and the
 * customer service, phone, intro and location actions; bind shows the shop's address, hours and
 * distance.
 */
public abstract class AbstractShopDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final View customerServiceButton;
    @NonNull
    public final View phoneButton;
    @NonNull
    public final View shopIntroButton;
    @NonNull
    public final View locationButton;

    protected AbstractShopDetailBinding(Object bindingComponent, View root, int localFieldCount, ChipGroup chipGroup,
                                        View customerServiceButton, View locationButton, TextView nameText,
                                        View phoneButton, View shopIntroButton) {
        super(bindingComponent, root, localFieldCount);
        this.chipGroup = chipGroup;
        this.customerServiceButton = customerServiceButton;
        this.locationButton = locationButton;
        this.nameText = nameText;
        this.phoneButton = phoneButton;
        this.shopIntroButton = shopIntroButton;
    }

    public abstract void bind(@NonNull ShopDetail shop);
}
