/*
 * Binds a top-up screen to a TopUpViewModel. Six amount buttons are checked according to the
 * model's selected index, and a seventh button is enabled only when the model reports a selection.
 * Clicks on all seven buttons come back through numbered listeners into onClick, which calls the
 * model. Model notifications and setAccount only set bits in mDirtyFlags. executeBindings later
 * takes a snapshot of those bits and updates just the views whose mask overlaps them, with every
 * access to the flags synchronized on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.mine.account.TopUpViewModel;

public class AccountTypeBinding extends AccountSettingsBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without binding expressions are looked up by id into these slots of the bindings
        // array. Slots 0 to 7 (the root, six amount buttons and the top-up button) are located by
        // their binding tags instead.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.amount, 9);
        sViewsWithIds.put(R.id.select_title, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView7;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListener6;
    @Nullable
    private final android.view.View.OnClickListener mClickListener4;
    @Nullable
    private final android.view.View.OnClickListener mClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mClickListener7;
    @Nullable
    private final android.view.View.OnClickListener mClickListener5;
    @Nullable
    private final android.view.View.OnClickListener mClickListener3;
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;

    public AccountTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10: the root, the seven buttons and the three id-only
        // views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AccountTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for the TopUpViewModel observed
        // through setAccount. Each cast index must match the slot mapBindings filled for that
        // view.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // The tags were only needed to find these views during mapBindings, so they are cleared
        // once the fields hold them.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);
        this.sixthButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll, so the first pass, which runs with flag
        // 0x8, attaches non-null listeners. The number given to each listener is the position that
        // onClick receives.
        mClickListener6 = new PositionClickListener(this, 6);
        mClickListener4 = new PositionClickListener(this, 4);
        mClickListener2 = new PositionClickListener(this, 2);
        mClickListener7 = new PositionClickListener(this, 7);
        mClickListener5 = new PositionClickListener(this, 5);
        mClickListener3 = new PositionClickListener(this, 3);
        mClickListener1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 alone is enough, because every mask in
                // executeBindings (0xf, 0xd, 0xb, 0x8) includes it, so the next pass rewrites all
                // views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 130 is accepted; any other id returns false, so the caller can tell it
        // was not handled.
        if (130 == variableId) {
            setAccount((TopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the registration made by updateRegistration(0, Account) in setAccount. A
            // true result tells ViewDataBinding that the change matters, and it requests a rebind.
            case 0 :
                return onAccountChange((TopUpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onAccountChange(TopUpViewModel object, int fieldId) {
        // Field id 0 marks the whole account as changed and sets the same bit as setAccount, so
        // the checked states and the enabled state are both recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 92) {
            // account.selectedIndex
            synchronized(this) {
                    // 0x2 appears only in mask 0xb, so a selectedIndex change rewrites the six
                    // checked states and leaves the top-up button alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // account.hasSelection
            synchronized(this) {
                    // 0x4 appears only in mask 0xd, so only the top-up button's enabled state is
                    // refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int position, android.view.View view) {
        // Positions 1 to 6 pass their own number to selectAmount, and 7 calls topUp. With no
        // account set, clicks do nothing.
        if (position == 6) {
            // mAccount is copied to a local once, so the null check and the call use the same
            // reference even if setAccount runs in between.
            TopUpViewModel viewModel = mAccount;
            if (viewModel != null) {
                viewModel.selectAmount(6);
            }
        }
        else if (position == 4) {
            TopUpViewModel viewModel = mAccount;
            if (viewModel != null) {
                viewModel.selectAmount(4);
            }
        }
        else if (position == 2) {
            TopUpViewModel viewModel = mAccount;
            if (viewModel != null) {
                viewModel.selectAmount(2);
            }
        }
        else if (position == 7) {
            TopUpViewModel viewModel = mAccount;
            if (viewModel != null) {
                viewModel.topUp();
            }
        }
        else if (position == 5) {
            TopUpViewModel viewModel = mAccount;
            if (viewModel != null) {
                viewModel.selectAmount(5);
            }
        }
        else if (position == 3) {
            TopUpViewModel viewModel = mAccount;
            if (viewModel != null) {
                viewModel.selectAmount(3);
            }
        }
        else if (position == 1) {
            TopUpViewModel viewModel = mAccount;
            if (viewModel != null) {
                viewModel.selectAmount(1);
            }
        }
    }
    @Override
    public void setAccount(@Nullable TopUpViewModel Account) {
        // The slot 0 observation moves to the new model (or is dropped for null) before the field
        // is stored, so later property changes of this model reach onAccountChange.
        updateRegistration(0, Account);
        this.mAccount = Account;
        synchronized(this) {
            // 0x1 is in both 0xd and 0xb, so this one bit refreshes both the checked states and
            // the enabled state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that lands while the views
            // are being updated sets a fresh bit and triggers another pass instead of being
            // erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopUpViewModel account = mAccount;
        // These defaults are used when the account is null: index 0 checks no button, and a false
        // hasSelection disables the top-up button.
        int accountSelectedIndex = 0;
        boolean accountSelectedIndexInteger1 = false;
        boolean accountSelectedIndexInteger2 = false;
        boolean accountSelectedIndexInteger3 = false;
        boolean accountSelectedIndexInteger4 = false;
        boolean accountSelectedIndexInteger5 = false;
        boolean accountSelectedIndexInteger6 = false;
        boolean accountHasSelection = false;

        // 0xf is the union of all four flags. The nested checks then read from the model only the
        // values whose flags are dirty: 0xd for hasSelection and 0xb for selectedIndex.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    if (account != null) {
                        // read account.hasSelection
                        accountHasSelection = account.hasSelection();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                    if (account != null) {
                        // read account.selectedIndex
                        accountSelectedIndex = account.getSelectedIndex();
                    }

                    // For example, selectedIndex 3 checks only thirdButton, and values outside 1
                    // to 6 check none.
                    accountSelectedIndexInteger2 = (accountSelectedIndex) == (2);
                    accountSelectedIndexInteger6 = (accountSelectedIndex) == (6);
                    accountSelectedIndexInteger4 = (accountSelectedIndex) == (4);
                    accountSelectedIndexInteger5 = (accountSelectedIndex) == (5);
                    accountSelectedIndexInteger1 = (accountSelectedIndex) == (1);
                    accountSelectedIndexInteger3 = (accountSelectedIndex) == (3);
            }
        }
        // The listeners never change, so they are attached only on a full invalidation (0x8), not
        // on every model change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstButton.setOnClickListener(mClickListener1);
            this.secondButton.setOnClickListener(mClickListener2);
            this.thirdButton.setOnClickListener(mClickListener3);
            this.fourthButton.setOnClickListener(mClickListener4);
            this.fifthButton.setOnClickListener(mClickListener5);
            this.sixthButton.setOnClickListener(mClickListener6);
            this.mboundView7.setOnClickListener(mClickListener7);
        }
        // For example, after onAccountChange sets 0x2, 0x2 & 0xb is nonzero, so all six checked
        // states are rewritten from the new index.
        if ((dirtyFlags & 0xbL) != 0) {
            this.firstButton.setChecked(accountSelectedIndexInteger1);
            this.secondButton.setChecked(accountSelectedIndexInteger2);
            this.thirdButton.setChecked(accountSelectedIndexInteger3);
            this.fourthButton.setChecked(accountSelectedIndexInteger4);
            this.fifthButton.setChecked(accountSelectedIndexInteger5);
            this.sixthButton.setChecked(accountSelectedIndexInteger6);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView7.setEnabled(accountHasSelection);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): account.selectedIndex
        flag 2 (0x4L): account.hasSelection
        flag 3 (0x8L): all
    flag mapping end*/
}
