/*
 * Binds one AddressInfo to an address row: name, phone and full-address text, a chip whose
 * visibility follows the default flag, and edit and delete click targets. Setters store their
 * input, mark what changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the instance lock and updates only the views that depend on
 * them. Both click targets pass through onClick into the one ItemClickListener, with the clicked
 * view and the current address.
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

import com.google.android.material.chip.Chip;
import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.AddressInfo;

import adapter.ItemClickListener;
import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;

public class AddressItemBindingImpl extends AddressItemBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private final View.OnClickListener mEditCallback;
    @Nullable
    private final View.OnClickListener mDeleteCallback;
    @NonNull
    private final Chip mDefaultChip;
    /**
     * Bit 0x1 marks a new click listener, 0x2 a new address and 0x4 a full rebind from
     * invalidateAll. Starting at -1L sets every bit, so hasPendingBindings reports true even
     * before the constructor's invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public AddressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views from the inflated layout; with sViewsWithIds null, no view
        // is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clears the view tags that mapBindings read to locate each view.
        this.addressText.setTag(null);
        this.deleteText.setTag(null);
        this.editLayout.setTag(null);
        this.mDefaultChip = (Chip) bindings[3];
        this.mDefaultChip.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // listeners
        mEditCallback = new PositionClickListener(this, 1);
        mDeleteCallback = new PositionClickListener(this, 2);
        // Must run after the callbacks exist: it sets bit 0x4 and requests a rebind, and that
        // first executeBindings pass attaches mEditCallback and mDeleteCallback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone is enough because every block in executeBindings
            // tests a mask that includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 61 and 29 are the only variable ids this binding accepts; any other id leaves it
        // untouched and returns false, so the caller knows the variable was not applied.
        if (61 == variableId) {
            setAddressClickListener((ItemClickListener) variable);
        } else if (29 == variableId) {
            setAddress((AddressInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddress(@Nullable AddressInfo Address) {
        // The field is written before the dirty bit is set, so the next executeBindings pass reads
        // the new address.
        this.address = Address;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setAddressClickListener(@Nullable ItemClickListener AddressClickListener) {
        // Only bit 0x1 is set, and no mask in executeBindings includes it, so a new listener
        // changes no view; onClick reads the field when a click happens.
        this.addressClickListener = AddressClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // AddressInfo is never registered with updateRegistration, so edits inside an address only
        // show after setAddress or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter running during the
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean addressDefaultFlagJava = false;
        String addressPhoneJava = null;
        String addressNameJava = null;
        AddressInfo address = this.address;
        String addressFullAddressJava = null;

        // Mask 0x6 means a new address or a full rebind. With a null address the locals keep their
        // defaults: three null texts, and false passed for the chip.
        if ((dirtyFlags & 0x6L) != 0) {


            if (address != null) {
                addressDefaultFlagJava = address.getDefaultFlag();
                addressPhoneJava = address.getPhone();
                addressNameJava = address.getName();
                addressFullAddressJava = address.getFullAddress();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, addressFullAddressJava);
            BindingAdapters.setGoneUnlessBoolean(this.mDefaultChip, addressDefaultFlagJava);
            TextViewBindingAdapter.setText(this.nameText, addressNameJava);
            TextViewBindingAdapter.setText(this.phoneText, addressPhoneJava);
        }
        // Listeners only need attaching once, so this runs only on the full-rebind bit, first in
        // the pass that follows construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.deleteText.setOnClickListener(this.mDeleteCallback);
            this.editLayout.setOnClickListener(this.mEditCallback);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Copies the fields into locals so one click uses a single listener and address.
        ItemClickListener addressClickListener = this.addressClickListener;
        boolean addressClickListenerJavaLangObjectNull = false;
        AddressInfo address = this.address;


        switch (sourceId) {
            // Id 1 comes from editLayout and id 2 from deleteText; with no listener set the click
            // is dropped, and the address passed may be null.
            case 1: {

                addressClickListenerJavaLangObjectNull = (addressClickListener) != (null);
                if (addressClickListenerJavaLangObjectNull) {


                    addressClickListener.onItemClick(callbackArg_0, address);
                }
                break;
            }
            case 2: {

                addressClickListenerJavaLangObjectNull = (addressClickListener) != (null);
                if (addressClickListenerJavaLangObjectNull) {


                    addressClickListener.onItemClick(callbackArg_0, address);
                }
                break;
            }
        }
    }
}
