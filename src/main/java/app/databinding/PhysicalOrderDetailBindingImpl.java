/*
 * Binds a PaymentViewModel into the pay page. setItem registers the model as observed local field
 * 0 and marks the binding dirty. onFieldChange marks it dirty again whenever the model reports a
 * change. executeBindings, run by the framework after requestRebind, copies the minutes, seconds,
 * amount and pay type into the views. One dirty flag, guarded by the binding's own lock, covers
 * every view, so any change rewrites all five.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.Chip;
import com.torberia.ar.R;

import app.payment.viewmodel.PaymentViewModel;

/**
 * The card order's pay page (fragment_service_card_pay): the minutes and seconds left, the amount,
 * WeChat (wechatButton) and Alipay (alipayButton), the chosen one selected.
 */
public class PhysicalOrderDetailBindingImpl extends PhysicalOrderDetailBinding {
    /**
     * Ids fill slots 1 to 6 of the 7-slot array that mapBindings builds. The constructor reads
     * slot 0 only to clear its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wechat, 1);
        sViewsWithIds.put(R.id.amount, 2);
        sViewsWithIds.put(R.id.minute, 3);
        sViewsWithIds.put(R.id.second, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.alipay, 6);
    }
    private boolean dirty = true;

    public PhysicalOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PhysicalOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the base binding's parameter order, and the nulls leave those
        // views uncaptured. localFieldCount 1 reserves the single observable slot that setItem
        // registers into.
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2], null, null, null,
                (Chip) bindings[3], (Chip) bindings[4], null, null, (Toolbar) bindings[5], (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass, so the views are written
        // once an item is present.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable PaymentViewModel item) {
        // Observes the new model in local field 0, so its change notifications reach onFieldChange
        // and trigger a redraw.
        updateRegistration(0, item);
        this.item = item;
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
        // Only id 130 is accepted, and it is taken as the item. Any other id returns false and
        // leaves the binding unchanged.
        if (variableId == 130) {
            setItem((PaymentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Returning true makes the framework schedule a rebind, so every change on the observed
        // model redraws the page.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the model is read, so a change that arrives while the
            // views are being written marks the binding dirty again instead of being lost.
            dirty = false;
        }
        PaymentViewModel item = this.item;
        if (item == null) {
            // With no item set, the views keep whatever they showed last.
            return;
        }
        // The number fills the format argument of order_interval_time; for example, getMinutes()
        // of 5 is formatted into that string.
        minuteChip.setText(minuteChip.getResources().getString(R.string.order_interval_time, item.getMinutes()));
        secondChip.setText(secondChip.getResources().getString(R.string.order_interval_time, item.getSeconds()));
        amountText.setText(item.getAmountText());
        // Pay type 1 selects only wechatButton and pay type 2 selects only alipayButton; any other
        // value, such as 0, deselects both.
        wechatButton.setSelected(item.getPayType() == 1);
        alipayButton.setSelected(item.getPayType() == 2);
    }
}
