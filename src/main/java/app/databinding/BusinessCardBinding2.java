/*
 * Binds a business card value object to a card layout: the card's name goes into two text views,
 * and the card's integer type decides which views are shown. setCard or setVariable stores the
 * object, sets a dirty bit and requests a rebind. The framework later calls executeBindings, which
 * takes a snapshot of the bits, clears them under the lock, and pushes the text and visibility
 * flags to the views. The views are looked up once in the constructor from a seven-slot bindings
 * array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberia.ar.BR;
import com.torberia.ar.modules.level.vo.BusinessCardVO;

import app.binding.BindingAdapters;

public class BusinessCardBinding2 extends BusinessCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = null;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 2. Bit 1
     * means the card changed and bit 2 means a full refresh; executeBindings acts only when one of
     * these two is set, which it tests with mask 3.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public BusinessCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdIndex));
    }

    private BusinessCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is passed to the base class here and is also stored below as mboundView5, so both
        // references point at the same image view.
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[2], (EditText) bindings[1], (ImageView) bindings[5]);
        this.card2.setTag(null);
        this.card3.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setCard(@Nullable BusinessCardVO card) {
        this.mBusinessCard = card;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made while a pass is running is kept for the next pass instead of
        // being lost.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only this one variable id is accepted; any other id returns false.
        if (29 != variableId) {
            return false;
        }
        setCard((BusinessCardVO) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = null;
        BusinessCardVO vo = this.mBusinessCard;
        boolean groupVisibility = false;
        long dirtyFlags2 = dirtyFlags & 3;
        boolean isType3;
        boolean isType2;
        boolean isType1;
        // A null card behaves like type 0 with no name: both texts become null and every type
        // check is false.
        if (dirtyFlags2 != 0) {
            int type;
            if (vo != null) {
                str = vo.getName();
                type = vo.getType();
            } else {
                type = 0;
            }
            isType3 = type == 3;
            isType2 = type == 2;
            isType1 = type == 1;
            if (dirtyFlags2 != 0) {
                dirtyFlags = isType1 ? dirtyFlags | 8 : dirtyFlags | 4;
            }
        } else {
            isType1 = false;
            isType3 = false;
            isType2 = false;
        }
        long dirtyFlags3 = dirtyFlags & 3;
        if (dirtyFlags3 != 0) {
            // shared views are shown for type 1 and type 2
            groupVisibility = isType1 ? true : isType2;
        }
        if (dirtyFlags3 != 0) {
            TextViewBindingAdapter.setText(this.card2, str);
            // Worked case: type 2 gives isType1 false and isType2 true, so the shared group and
            // mboundView6 get true while card2 and mboundView5 get false. Type 3 passes true only
            // for card2.
            BindingAdapters.setGoneUnlessBoolean(this.card2, isType3);
            TextViewBindingAdapter.setText(this.card3, str);
            BindingAdapters.setGoneUnlessBoolean(this.card3, groupVisibility);
            BindingAdapters.setGoneUnlessBoolean(this.mboundView3, groupVisibility);
            BindingAdapters.setGoneUnlessBoolean(this.mboundView4, groupVisibility);
            BindingAdapters.setGoneUnlessBoolean(this.mboundView5, isType1);
            BindingAdapters.setGoneUnlessBoolean(this.mboundView6, isType2);
        }
    }
}
