/*
 * Shows a product spec quantity in a text field and keeps it in step with an observable
 * ProductSpecNumVO. setSpecNum registers the value as local field 0, so its change callbacks reach
 * onFieldChange and then onSpecNumChange, which set dirty bit 1 or 2 under the instance lock.
 * invalidateAll sets bit 4, and executeBindings writes the number as text whenever any of the
 * three bits is set. The num label and the decrease and increase images are found by id for the
 * parent class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class SpecNumBinding2 extends SpecNumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final RelativeLayout root;
    private long dirtyFlags = -1;

    static {
        // The id views take slots 2 to 4, after the root at 0 and the tagged quantity input at 1.
        sViewsWithIds.put(R.id.label_num, 2);
        sViewsWithIds.put(R.id.decrease, 3);
        sViewsWithIds.put(R.id.increase, 4);
    }

    public SpecNumBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Returning true tells the caller the change was taken and a rebind is needed. Unknown field
     * ids return false and leave the flags untouched.
     */
    private boolean onSpecNumChange(com.torberia.ar.modules.product.vo.ProductSpecNumVO object, int fieldId) {
        // Field 0 sets bit 1, the same bit setSpecNum uses, and field 59 sets bit 2. Both bits lie
        // inside the mask of 7.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSpecNum(@Nullable com.torberia.ar.modules.product.vo.ProductSpecNumVO specNum) {
        // Registration happens before the assignment, so the change listener follows the new value
        // into local field 0.
        updateRegistration(0, specNum);
        this.specNum = specNum;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.torberia.ar.modules.product.vo.ProductSpecNumVO specNum = this.specNum;
        java.lang.String multiplicationnum = null;
        int specNumnum = 0;

        // Mask 7 covers bits 1, 2 and 4, so a change to field 59 alone (flags 2) still rewrites
        // the text.
        if ((dirtyFlags & 7L) != 0) {

                // A null value leaves num at 0, and that is still written as text. For example,
                // num 3 is shown as 3.
                if (specNum != null) {
                    // read specNum.num
                    specNumnum = specNum.getNum();
                }


            // read specNum.num + ""
            multiplicationnum = (specNumnum) + ("");
        }
        // batch finished
        if ((dirtyFlags & 7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityInput, multiplicationnum);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the registration made in setSpecNum; other local ids return
                // false.
                return onSpecNumChange((com.torberia.ar.modules.product.vo.ProductSpecNumVO) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setSpecNum((com.torberia.ar.modules.product.vo.ProductSpecNumVO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private SpecNumBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single registration at id 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.EditText) bindings[1]
        );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.quantityInput.setTag(null);
        setRootTag(root);
        // Sets the flags to 4, so the first pass shows 0 before any value is set.
        invalidateAll();
    }
}
