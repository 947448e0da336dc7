/*
 * Shows an OrderPayViewModel on the pay page. setViewModel registers the model for change notices
 * and marks the binding dirty, and any notice from the model marks it dirty again. executeBindings
 * then rewrites every view from the model's current values. One dirty flag covers everything, so
 * each pass refreshes all views rather than only the changed ones. Without a model the pass
 * returns early, and the views keep what they last showed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.torberia.ar.R;
import com.torberia.ar.modules.shop.OrderPayViewModel;

/**
 * The booked order's pay page (fragment_shop_book_pay): the minutes and seconds left, the amount
 * and the discount, the services; WeChat and Alipay for an amount above 0, free pay for 0, the
 * chosen one selected.
 */
public class FragmentShopBookPayBinding extends ViewDataBinding {
    /**
     * Maps each child view id to its slot; slots 1 to 8 match the fields assigned in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.minute, 1);
        sViewsWithIds.put(R.id.second, 2);
        sViewsWithIds.put(R.id.amount, 3);
        sViewsWithIds.put(R.id.discount, 4);
        sViewsWithIds.put(R.id.service_info, 5);
        sViewsWithIds.put(R.id.wechat, 6);
        sViewsWithIds.put(R.id.alipay, 7);
        sViewsWithIds.put(R.id.free_pay, 8);
    }
    @NonNull
    public final Chip minute;
    @NonNull
    public final Chip second;
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView discount;
    @NonNull
    public final TextView serviceInfo;
    @NonNull
    public final MaterialButton wechat;
    @NonNull
    public final MaterialButton alipay;
    @NonNull
    public final MaterialButton freePay;
    @Nullable
    protected OrderPayViewModel mViewModel;
    private boolean dirty = true;

    public FragmentShopBookPayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in slot 0 and the eight views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentShopBookPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the observed view model.
        super(bindingComponent, root, 1);
        minute = (Chip) bindings[1];
        second = (Chip) bindings[2];
        amount = (TextView) bindings[3];
        discount = (TextView) bindings[4];
        serviceInfo = (TextView) bindings[5];
        wechat = (MaterialButton) bindings[6];
        alipay = (MaterialButton) bindings[7];
        freePay = (MaterialButton) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, which does nothing until a model is set.
        invalidateAll();
    }

    public void setViewModel(@Nullable OrderPayViewModel viewModel) {
        // Swaps the observed object in local field 0 and drops any earlier registration, so
        // notices from the new model reach onFieldChange.
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only this variable id is accepted; any other id returns false.
        if (variableId == 130) {
            setViewModel((OrderPayViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any field change, whatever its id, marks everything dirty and asks for a rebind by
        // returning true.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the model is read, so a change that lands during this pass sets it
            // again and triggers another pass.
            dirty = false;
        }
        OrderPayViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        minute.setText(minute.getResources().getString(R.string.order_interval_time, viewModel.getMinutes()));
        second.setText(second.getResources().getString(R.string.order_interval_time, viewModel.getSeconds()));
        amount.setText(viewModel.getPriceText());
        discount.setText(discount.getResources().getString(R.string.coupon_value_format2, viewModel.getDiscountText()));
        // A discount of 0 or less hides the line; a discount of 5, for example, shows it.
        discount.setVisibility(viewModel.getDiscount() > 0 ? View.VISIBLE : View.GONE);
        // For example, a price of 0 hides WeChat and Alipay and shows only free pay; any other
        // price, negatives included, shows the two paid options.
        boolean free = viewModel.getPrice() == 0;
        wechat.setVisibility(free ? View.GONE : View.VISIBLE);
        alipay.setVisibility(free ? View.GONE : View.VISIBLE);
        freePay.setVisibility(free ? View.VISIBLE : View.GONE);
        // Pay type 1 selects WeChat and 2 selects Alipay; any other value leaves both unselected.
        wechat.setSelected(viewModel.getPayType() == 1);
        alipay.setSelected(viewModel.getPayType() == 2);
    }
}
