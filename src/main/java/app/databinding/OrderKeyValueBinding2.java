/*
 * Fills one order detail row from an OrderKeyValueVO: the key goes into keyText, the prefix into
 * statusText and the value into valueText. setKeyValue stores the row and sets bit 0x1, and
 * invalidateAll sets 0x2. After taking and clearing the flags under the lock, executeBindings
 * rewrites all three texts when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberia.ar.BR;
import com.torberia.ar.modules.physicalorder.vo.OrderKeyValueVO;

public class OrderKeyValueBinding2 extends OrderKeyValueBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No id map is needed: all four slots of the bindings array, the root and three texts, are
     * views the constructor casts directly.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;

    /**
     * -1 reports pending work until invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    public OrderKeyValueBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private OrderKeyValueBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootView.setTag(null);
        this.keyText.setTag(null);
        this.statusText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 29 is the only variable; other ids return false.
        if (29 == variableId) {
            setKeyValue((OrderKeyValueVO) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setKeyValue(@Nullable OrderKeyValueVO keyValue) {
        // The field is written before the flag, so the requested rebind sees this row.
        this.mKeyValue = keyValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderKeyValueVO keyValue = this.mKeyValue;
        String keyValuePrefix = null;
        String keyValueKey = null;
        String keyValueValue = null;

        // Runs for a new row or a full refresh; a null row leaves all three strings null, and
        // those nulls are then set as the texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (keyValue != null) {
                    // read keyValue.prefix
                    keyValuePrefix = keyValue.getPrefix();
                    // read keyValue.key
                    keyValueKey = keyValue.getKey();
                    // read keyValue.value
                    keyValueValue = keyValue.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.keyText, keyValueKey);
            // statusText shows the prefix, not the key.
            TextViewBindingAdapter.setText(this.statusText, keyValuePrefix);
            TextViewBindingAdapter.setText(this.valueText, keyValueValue);
        }
    }
}
