/*
 * Shows a wallet's balances. setLevel registers the WalletViewModel in observable slot 0, so its
 * property changes reach onFieldChange, which marks the binding dirty. executeBindings then copies
 * the texts from getValidGoldText, getGoldText and getIceGoldText into three text views and gives
 * both buttons the shared click listener. Setting either variable also marks the binding dirty and
 * requests a rebind, so the views show the latest values after the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.R;
import com.torberia.ar.modules.level.WalletViewModel;

/**
 * Binding of fragment_my_income: the wallet's three balances (kept up to date from the view
 * model's property changes), the cash and exchange buttons, and the menu sheet.
 */
public class LevelActivityBindingImpl extends LevelBinding2 {
    /**
     * Ten slots; slot 0 is the coordinator layout, the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.cash, 2);
        sViewsWithIds.put(R.id.root, 3);
        sViewsWithIds.put(R.id.exchange, 4);
        sViewsWithIds.put(R.id.valid_gold, 5);
        sViewsWithIds.put(R.id.ice_gold, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.gold, 9);
    }
    private boolean dirty = true;

    public LevelActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private LevelActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the one observable slot that setLevel registers; the
        // coordinator from slot 0 is passed between the list and the toolbar.
        super(bindingComponent, root, 1, (LinearLayout) bindings[1], (MaterialButton) bindings[2], (ConstraintLayout) bindings[3],
                (MaterialButton) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (RecyclerView) bindings[7],
                (CoordinatorLayout) bindings[0], (Toolbar) bindings[8], (TextView) bindings[9]);
        coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        invalidateAll();
    }

    @Override
    public void setLevel(@Nullable WalletViewModel vm) {
        // Registering before storing drops the listener on any earlier wallet; a null vm
        // unregisters slot 0.
        updateRegistration(0, vm);
        this.level = vm;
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

    /** Any change of the wallet (a balance) redraws the texts. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field id and the property are ignored; returning true tells the library a rebind is
        // needed.
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        WalletViewModel vm = level;
        // With no wallet, each of the three texts is set to null and so cleared.
        titleText.setText(vm == null ? null : vm.getValidGoldText());
        subtitleText.setText(vm == null ? null : vm.getGoldText());
        emptyText.setText(vm == null ? null : vm.getIceGoldText());
        // One listener serves both buttons and receives the clicked view to tell them apart.
        backButton.setOnClickListener(clickListener);
        okButton.setOnClickListener(clickListener);
    }
}
