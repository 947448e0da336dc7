/*
 * Binds a ShopTimeListViewModel to three tab labels above a slot list. Views are found once
 * through the id table, and the view model is observed as local field 0. A new view model or any
 * change to it sets the dirty flag and requests a rebind, and executeBindings then copies the tab
 * names, visibility and selection onto the labels.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.shop.ShopTimeListViewModel;

/**
 * One day page of the booking time dialog (fragment_shop_time): the morning, afternoon and night
 * tabs (each shown while the view model names it, the active one selected) above the slots.
 */
public class FragmentShopTimeBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array passed to the private constructor; slot
     * 0 is the root, hence the count of 5 given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sun_name, 1);
        sViewsWithIds.put(R.id.afternoon_name, 2);
        sViewsWithIds.put(R.id.night_name, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    @NonNull
    public final TextView sunName;
    @NonNull
    public final TextView afternoonName;
    @NonNull
    public final TextView nightName;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    protected ShopTimeListViewModel mViewModel;
    private boolean dirty = true;

    public FragmentShopTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentShopTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single registration slot that
        // setViewModel uses.
        super(bindingComponent, root, 1);
        sunName = (TextView) bindings[1];
        afternoonName = (TextView) bindings[2];
        nightName = (TextView) bindings[3];
        recyclerView = (RecyclerView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable ShopTimeListViewModel viewModel) {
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
        if (variableId == 130) {
            setViewModel((ShopTimeListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the view model is read, so a change arriving during the
            // bind sets it again and requests another pass.
            dirty = false;
        }
        ShopTimeListViewModel viewModel = mViewModel;
        TextView[] tabs = {sunName, afternoonName, nightName};
        // With no view model every name is null, so all three tabs are hidden and none is
        // selected.
        String[] names = viewModel == null ? new String[3]
                : new String[]{viewModel.getMorningName(), viewModel.getAfternoonName(), viewModel.getNightName()};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setText(names[i]);
            tabs[i].setVisibility(names[i] == null ? View.GONE : View.VISIBLE);
            // Example: names {"A", "B", null} with active tab 1 show A and B, select B, and hide
            // the third tab.
            tabs[i].setSelected(viewModel != null && viewModel.getActiveTab() == i);
        }
    }
}
