/*
 * Binds a SearchData into a row. setSearchData, or setVariable with id 29, stores the data, sets
 * bit 0x1, notifies BR.data and schedules a rebind. executeBindings takes and clears the flags,
 * and if bit 0x1 or 0x2 was pending it writes the title and the address. invalidateAll sets 0x2,
 * so a full redraw rewrites both texts from the stored data.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.SearchData;

/**
 * A place found nearby (item_address_auto): the row (slot 0) with its title (slot 1) and address
 * (slot 2).
 */
public class SearchDataBindingImpl extends SearchDataBinding {
    private long mDirtyFlags = -1L;

    public SearchDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are filled, and a null id map means no view is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SearchDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2, 0, 1, in the base binding's parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.searchText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 29 is taken, and it is handed to setSearchData. A null value blanks both texts
        // on the next pass.
        if (29 == variableId) {
            setSearchData((SearchData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSearchData(@Nullable SearchData searchData) {
        this.mSearchData = searchData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under BR.data; the views themselves are updated by
        // the requestRebind that follows.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset in one locked step, so a setter that runs during this
            // pass schedules its own pass.
            mDirtyFlags = 0;
        }
        SearchData data = mSearchData;
        // For example, after invalidateAll the flags are 0x2, which passes the 0x3 test. With no
        // data set, both texts become null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, data != null ? data.getTitle() : null);
            TextViewBindingAdapter.setText(this.searchText, data != null ? data.getAddress() : null);
        }
    }
}
