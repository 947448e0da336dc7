/*
 * Binds a refund delivery screen's toolbar title and submit button to an observed view model.
 * setViewModel registers the model and marks the binding dirty, and later model changes come back
 * through onFieldChange. executeBindings reads the model to set the title and shows the button
 * only when the model reports ready. The click listener is written straight onto the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.modules.physicalorder.OrderPhysicalRefundDeliveryViewModel;

/** Binding of fragment_order_physical_refund_delivery: the title and the submit button (id right_btn), shown once the order has loaded. */
public class CoordinatorListBindingImpl extends CoordinatorListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coordinator, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.right_btn, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    /**
     * Stays true while the view needs a pass. It starts true so the first pass runs, and
     * executeBindings clears it.
     */
    private boolean dirty = true;

    public CoordinatorListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CoordinatorListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The 1 reserves one observed field slot, which setViewModel uses for the view model.
        super(bindingComponent, root, 1, (CoordinatorLayout) b[1], (RecyclerView) b[2], (MaterialButton) b[3], (Toolbar) b[4]);
        setRootTag(root);
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        mClickListener = clickListener;
        submitButton.setOnClickListener(clickListener);
    }

    @Override
    public void setViewModel(@Nullable OrderPhysicalRefundDeliveryViewModel viewModel) {
        // Registers the model as observed field 0, dropping any earlier registration, so the
        // model's change events reach onFieldChange.
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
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
        // Any change in the model marks the view dirty and returns true, which schedules a rebind.
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        toolbar.setTitle(mViewModel == null ? null : mViewModel.getTitle());
        // A null model clears the title and hides the button. For example, a model that is not
        // ready gives GONE, and a ready one gives VISIBLE.
        submitButton.setVisibility(mViewModel != null && mViewModel.isReady() ? View.VISIBLE : View.GONE);
    }
}
