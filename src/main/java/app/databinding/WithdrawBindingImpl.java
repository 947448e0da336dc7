/*
 * Binds a Withdraw into the title and status texts, using a single boolean instead of dirty bits.
 * setWithdraw stores the record and calls invalidateAll, which marks the binding dirty and
 * requests a rebind. executeBindings clears the flag and writes both texts. setVariable accepts no
 * id, so a record arrives only through setWithdraw, and the amount view is left to the adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Withdraw;

/**
 * Binding of item_withdraw: the amount (set by the adapter), where and when it went, and its state.
 */
public class WithdrawBindingImpl extends WithdrawBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.amount, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.status, 3);
    }
    /**
     * True until the first binding pass, so the constructor's request binds once.
     */
    private boolean dirty = true;

    public WithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setWithdraw(@Nullable Withdraw withdraw) {
        this.withdraw = withdraw;
        // Any call, even with the same record, rebinds both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        Withdraw w = withdraw;
        // Formats the record's title and create time through withdraw_title_time. A null record
        // clears the text.
        titleText.setText(w == null ? null : titleText.getResources().getString(R.string.withdraw_title_time, w.getTitle(), w.getCreateTime()));
        // Shows the status name, or clears the text when there is no record.
        statusText.setText(w == null ? null : w.getStatusName());
    }
}
