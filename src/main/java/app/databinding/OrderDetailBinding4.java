/*
 * Binds a card-order summary screen to a card-order view model: the user name, phone and card name
 * fill three text views, and tapping the confirm button asks the view model to request its
 * resource. The view model is an observable registered in local field slot 0, so its property
 * changes reach onFieldChange, which maps each watched property to its own dirty bit.
 * executeBindings takes and clears the bits under the lock and rewrites only the text views whose
 * masks intersect them. Replacing the view model (0x1) or a full invalidate (0x20) refreshes all
 * three.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class OrderDetailBinding4 extends ItemSummaryBinding implements app.ui.click.PositionClickListener.ViewClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 13 are views found by id; slots 0 to 4, absent here, are the root and the
        // views the bindings write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.service, 6);
        sViewsWithIds.put(com.torberia.ar.R.id.title, 7);
        sViewsWithIds.put(R.id.phone_label, 8);
        sViewsWithIds.put(R.id.name_label, 9);
        sViewsWithIds.put(R.id.desc, 10);
        sViewsWithIds.put(R.id.date, 11);
        sViewsWithIds.put(R.id.rmb, 12);
        sViewsWithIds.put(R.id.amount, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // bit flags of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    public OrderDetailBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setViewModel
        // registers.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[13]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (com.google.android.material.card.MaterialCardView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                );
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.codeText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so the first pass after this sets
                // all texts and attaches the listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 61 goes to setClickListener and 130 to setViewModel; any other id returns false.
        if (61 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (130 == variableId) {
            setViewModel((app.payment.viewmodel.CardOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered; a true result marks the change as one that needs a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.payment.viewmodel.CardOrderViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.payment.viewmodel.CardOrderViewModel
         viewModel) {
        // Registers this view model in slot 0 so that its property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onChangeViewModel(app.payment.viewmodel.CardOrderViewModel ViewModel, int fieldId) {
        // Field id 0 is treated like a new view model and sets 0x1; ids 97, 71 and 57 each get one
        // bit of their own; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        app.payment.viewmodel.CardOrderViewModel viewModel = mViewModel;

        // Without a view model the tap is ignored; the id and view passed in are not used.
        if (viewModel != null) {
            viewModel.requestResource();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userPhoneViewModel = null;
        java.lang.String cardNameViewModel = null;
        app.payment.viewmodel.CardOrderViewModel viewModel = mViewModel;
        java.lang.String userNameViewModel = null;

        // Each mask pairs the shared bits 0x1 and 0x20 with one property bit: 0x29 adds 0x8 (field
        // 71), 0x25 adds 0x4 (field 97) and 0x31 adds 0x10 (field 57). Example: a change to field
        // 71 leaves the flags at 0x8, so only the phone is re-read and written to countText. A
        // null view model yields null for all three texts.
        if ((dirtyFlags & 0x29L) != 0) {
                // read viewModel.userPhone
                userPhoneViewModel = ((viewModel != null) ? viewModel.getUserPhone() : null);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                // read viewModel.cardName
                cardNameViewModel = ((viewModel != null) ? viewModel.getCardName() : null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.userName
                userNameViewModel = ((viewModel != null) ? viewModel.getUserName() : null);
        }
        // Only the full-invalidate bit reattaches the button listener; view model changes never
        // do.
        if ((dirtyFlags & 0x20L) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, userNameViewModel);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, userPhoneViewModel);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, cardNameViewModel);
        }
    }
}
