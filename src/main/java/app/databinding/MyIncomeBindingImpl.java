/*
 * Fills an income row's three text views from a MyIncome. setIncome stores the item and marks the
 * binding dirty, and the framework later calls executeBindings, which clears the flag and writes
 * the amount, the title and a formatted time-and-status line. A null income clears all three
 * views. setVariable accepts no variable id and field changes are ignored, so new data reaches the
 * views only through setIncome.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.MyIncome;

/**
 * Binding of item_income_detail: an income's title, its amount, and its date with its state.
 */
public class MyIncomeBindingImpl extends MyIncomeBinding {
    /**
     * Maps each view id to a slot in the array mapBindings returns; slot 0 is the root, which is
     * why four slots are requested for three ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.amount, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.detail, 3);
    }
    /**
     * Starts true so that the first pass binds; hasPendingBindings reports it until
     * executeBindings clears it.
     */
    private boolean dirty = true;

    public MyIncomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MyIncomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are handed to the parent as amount, title and detail, in that order.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIncome(@Nullable MyIncome income) {
        mIncome = income;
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
        MyIncome income = mIncome;
        amountView.setText(income == null ? null : income.getGoldString());
        incomeView.setText(income == null ? null : income.getTitle());
        // The detail line formats income_detail_time with two arguments, the create time and then
        // the status name.
        detailView.setText(income == null ? null : detailView.getResources().getString(R.string.income_detail_time, income.getCreateTime(), income.getStatusName()));
    }
}
