/*
 * Fills the shop info item from a ShopDetail. The constructor collects nine views by id, passes
 * six of them to AbstractShopDetailBinding and keeps the address, hours and location description
 * here. bind writes those three texts straight into the views rather than through data binding
 * variables. The data binding pass itself has nothing to do, so bind must be called for each shop
 * shown.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.ChipGroup;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ShopDetail;

import java.util.Locale;

/**
 * @see AbstractShopDetailBinding
 */
public class ItemShopInfoBinding extends AbstractShopDetailBinding {
    /**
     * Slots 1 to 9 of the ten-slot array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.chip_group, 2);
        sViewsWithIds.put(R.id.customer_service, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.shop_intro, 5);
        sViewsWithIds.put(R.id.location, 6);
        sViewsWithIds.put(R.id.address, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.desc, 9);
    }
    private final TextView address;
    private final TextView time;
    private final TextView desc;

    public ItemShopInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemShopInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the chip group, customer service, location, name, phone and intro
        // views, in the order its constructor's parameters require.
        super(bindingComponent, root, 0, (ChipGroup) bindings[2], (View) bindings[3], (View) bindings[6],
                (TextView) bindings[1], (View) bindings[4], (View) bindings[5]);
        address = (TextView) bindings[7];
        time = (TextView) bindings[8];
        desc = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void bind(@NonNull ShopDetail shop) {
        address.setText(shop.getAddress());
        // Locale.CHINA fixes the formatting; the text is a fixed label followed by the start and
        // end joined by a hyphen. For example, start "09:00" and end "21:00" give the label then
        // "09:00-21:00". A null start or end prints as "null".
        time.setText(String.format(Locale.CHINA, "营业时间 %s-%s", shop.getBusinessStart(), shop.getBusinessEnd()));
        desc.setText(shop.getLocationDesc());
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no bindable variables, so every variable offered is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
