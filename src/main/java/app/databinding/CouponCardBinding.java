/*
 * Draws one service card from a CouponCard and a showUse flag. Each setter stores its value, sets
 * its bit in mDirtyFlags under the lock and asks for a rebind. executeBindings takes and clears
 * all the bits together, then updates only the views whose inputs changed: the texts and enabled
 * state for the card, and the button's visibility for the flag.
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

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.CouponCard;

import app.binding.BindingAdapters;

/**
 * One service card (item_coupon_card): the row (slot 0), the card's name (1) and shop (2), the
 * uses left (3) and time left (4), which the adapter writes, and the use button (5), shown with
 * showUse.
 */
public class CouponCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView shopText;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final MaterialButton useButton;
    private CouponCard card;
    private boolean showUse;
    /**
     * The bits are 0x1 for the card, 0x2 for showUse and 0x4 for everything. Starting at -1 sets
     * all bits, so the first pass writes every view.
     */
    private long mDirtyFlags = -1L;

    public CouponCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private CouponCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        cardLayout = (ConstraintLayout) bindings[0];
        nameText = (TextView) bindings[1];
        shopText = (TextView) bindings[2];
        stockText = (TextView) bindings[3];
        countdownText = (TextView) bindings[4];
        useButton = (MaterialButton) bindings[5];
        // No id table is given, so all six views come from the layout's binding tags. Their tags
        // are then cleared.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setCard(@Nullable CouponCard card) {
        this.card = card;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public void setShowUse(boolean showUse) {
        this.showUse = showUse;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showData);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the everything bit. Both tests in executeBindings include
            // 0x4, so no view is skipped.
            mDirtyFlags = 0x4L;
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
        // Id 29 is the card and id 104 the showUse flag; any other id returns false.
        if (29 == variableId) {
            setCard((CouponCard) variable);
        } else if (104 == variableId) {
            setShowUse((Boolean) variable);
        } else {
            return false;
        }
        return true;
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
            mDirtyFlags = 0;
        }
        // The mask 0x5 covers a new card or a full rebind. For example, after setShowUse alone the
        // flags are 0x2, and 0x2 & 0x5 = 0, so the texts are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            // Only status 1 enables the name and the button. A null card gives null texts and
            // disables both.
            boolean usable = card != null && card.getStatus() == 1;
            TextViewBindingAdapter.setText(nameText, card != null ? card.getName() : null);
            TextViewBindingAdapter.setText(shopText, card != null ? card.getShopName() : null);
            nameText.setEnabled(usable);
            useButton.setEnabled(usable);
        }
        // The mask 0x6 covers a changed flag or a full rebind; showUse is then passed to the
        // shared visibility adapter for the button.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setGoneUnlessBoolean(useButton, showUse);
        }
    }
}
