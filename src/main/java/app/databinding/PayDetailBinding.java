/*
 * Binds a withdrawal detail screen to a WithdrawViewModel and a View.OnClickListener: each setter
 * stores its value, sets a dirty bit and requests a rebind, and executeBindings later reads the
 * model's account, tip, amount, available-gold text and withdraw-enabled flag into the inherited
 * views. Property changes observed on the model arrive through onFieldChange, which sets only the
 * bits of the bindings that depend on that property. Clicks pass through four
 * PositionClickListener instances into onClick, which sends positions 1 to 3 to the current click
 * listener and position 4 to the model. Text typed into the amount field flows back to the model
 * through amountListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.level.WithdrawViewModel;

public class PayDetailBinding extends LevelDetailBinding2 implements PositionClickListener.ViewClickListener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the ids of views found by id rather than bound to their array slots 7 to 13 for
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 7);
        VIEW_IDS.put(R.id.bg, 8);
        VIEW_IDS.put(com.torberia.ar.R.id.icon, 9);
        VIEW_IDS.put(R.id.pay_type, 10);
        VIEW_IDS.put(com.torberia.ar.R.id.title, 11);
        VIEW_IDS.put(R.id.amount_layout, 12);
        VIEW_IDS.put(com.torberia.ar.R.id.bottom, 13);
    }

    /**
     * Bit set of pending work: 0x1 new view model, 0x2 new click listener, 0x4 to 0x40 one per
     * observed model property, and 0x80 full rebind. It starts with all bits set, which the
     * constructor's invalidateAll replaces with 0x80. Every read and write happens under
     * synchronized (this).
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    // Pushes text typed into the amount field back into the view model
    private InverseBindingListener amountListener = new InverseBindingListener() {
        // Reads the field's current text rather than the bound value, and drops the write when no
        // view model is set, so text typed before setViewModel is not stored anywhere.
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(amountInput);
            WithdrawViewModel state = viewModel;
            boolean stateNotNull = (state != null);
            if (stateNotNull) {
                state.setAmount(textString);
            }
        }
    };
    /**
     * Fixed PositionClickListener instances created once in the constructor; executeBindings
     * attaches them to the views.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;

    /**
     * Maps the inflated root into a 14-slot array: slot 0 is the root layout, slots 1 to 6 hold
     * the bound views, and slots 7 to 13 hold the views listed in VIEW_IDS.
     */
    public PayDetailBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    private PayDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                            final View root, final Object[] array) {
        // Each slot is cast to the type the parent constructor expects, so the cast order must
        // match both the layout and the parent's parameter list. The 1 is the number of observable
        // local fields and matches slot 0, which setViewModel uses.
        super(bindingComponent, root, 1, (TextView) array[1], (TextInputEditText) array[3], (TextInputLayout) array[12], (MaterialButton) array[6], (TextView) array[5], (ShapeableImageView) array[8], (View) array[13],
                (TextView) array[4], (ImageView) array[9], (TextView) array[10], (TextView) array[11], (Toolbar) array[7], (TextView) array[2]);
        // Clears the tags on the bound views and the root after mapping, then setRootTag links the
        // root back to this binding.
        this.accountText.setTag(null);
        this.amountInput.setTag(null);
        this.submitButton.setTag(null);
        this.actionText.setTag(null);
        this.availableAmountText.setTag(null);
        rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag(null);
        this.detailText.setTag(null);
        this.setRootTag(root);
        // Each listener carries a fixed position that onClick switches on. executeBindings
        // attaches 1 to accountText, 2 to detailText, 3 to actionText and 4 to submitButton.
        clickListener1 = new PositionClickListener(this, 1);
        clickListener3 = new PositionClickListener(this, 3);
        clickListener2 = new PositionClickListener(this, 2);
        clickListener4 = new PositionClickListener(this, 4);
        // Sets 0x80 so the first executeBindings attaches the listeners and reads every value.
        this.invalidateAll();
    }

    // Positions 1-3 forward to the bound click listener, position 4 submits through the view model
    @Override
    public final void onClick(final int position, final View view) {
        switch (position) {
            case 1: {
                // Copies the field into a local so the null check and the call use the same
                // reference; with no listener set, the click is ignored.
                final View.OnClickListener clickListener = this.clickListener;
                final boolean listenerSet = clickListener != null;
                if (listenerSet) {
                    clickListener.onClick(view);
                    break;
                }
                break;
            }
            case 2: {
                final View.OnClickListener clickListener2 = this.clickListener;
                final boolean listenerSet2 = clickListener2 != null;
                if (listenerSet2) {
                    clickListener2.onClick(view);
                }
                break;
            }
            case 3: {
                final View.OnClickListener clickListener3 = this.clickListener;
                final boolean listenerSet3 = clickListener3 != null;
                if (listenerSet3) {
                    clickListener3.onClick(view);
                    break;
                }
                break;
            }
            case 4: {
                // Position 4 never uses the click listener; without a view model the submit click
                // does nothing.
                final WithdrawViewModel state = this.viewModel;
                final boolean viewModelSet = state != null;
                if (viewModelSet) {
                    state.refreshAmount();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final WithdrawViewModel viewModel) {
        // Registers the model in local field slot 0, replacing any earlier one, so its property
        // changes reach onFieldChange; null ends the observation.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With a null view model every value keeps its default, so the views are set from null and
        // the submit button is disabled rather than left showing stale data.
        final WithdrawViewModel viewModel = this.viewModel;
        String availableGoldLabel = null;
        String account = null;
        String detail = null;
        String amount = null;
        boolean submitEnabled = false;
        // 0xFD covers every bit except 0x2, so when only the click listener changed, no model
        // getter is called.
        if ((dirty & 0xFDL) != 0x0L) {
            // Example: a change to model field 2 sets 0x4, so dirty is 0x4; 0x4 & 0x85 is nonzero
            // while the other masks miss it, so only the account is reread and, below, only
            // accountText is updated. A new model (0x1) or invalidateAll (0x80) hits every mask
            // and refreshes all five values.
            if ((dirty & 0x85L) != 0x0L) {
                if (viewModel != null) {
                    account = viewModel.getAccount();
                }
            }
            if ((dirty & 0xC1L) != 0x0L) {
                if (viewModel != null) {
                    submitEnabled = viewModel.isWithdrawEnabled();
                }
            }
            if ((dirty & 0x89L) != 0x0L) {
                if (viewModel != null) {
                    detail = viewModel.getTip();
                }
            }
            if ((dirty & 0x91L) != 0x0L) {
                if (viewModel != null) {
                    amount = viewModel.getAmount();
                }
            }
            if ((dirty & 0xA1L) != 0x0L) {
                String availableAmount = null;
                if (viewModel != null) {
                    availableAmount = viewModel.getAvailableGoldText();
                }
                // Formats the resource string with the model's available-gold text as its
                // argument; this also runs without a view model, passing a null argument.
                availableGoldLabel = this.availableAmountText.getResources().getString(R.string.label_available_amount, availableAmount);
            }
        }
        // The listeners and the amount text watcher are attached only on a full rebind (0x80),
        // which the constructor sets. They are fixed objects, so later changes to the model or the
        // listener never need to reattach them.
        if ((dirty & 0x80L) != 0x0L) {
            this.accountText.setOnClickListener(clickListener1);
            TextViewBindingAdapter.setTextWatcher(amountInput, null, null, null, amountListener);
            this.submitButton.setOnClickListener(clickListener4);
            this.actionText.setOnClickListener(clickListener3);
            this.detailText.setOnClickListener(clickListener2);
        }
        if ((dirty & 0x85L) != 0x0L) {
            TextViewBindingAdapter.setText(this.accountText, account);
        }
        if ((dirty & 0x91L) != 0x0L) {
            TextViewBindingAdapter.setText(amountInput, amount);
        }
        if ((dirty & 0xC1L) != 0x0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((dirty & 0xA1L) != 0x0L) {
            TextViewBindingAdapter.setText(availableAmountText, availableGoldLabel);
        }
        if ((dirty & 0x89L) != 0x0L) {
            BindingAdapters.setIsEmpty(this.detailText, detail);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x80 instead of OR-ing. Every value mask in executeBindings
            // includes that bit, so the next pass rereads everything and reattaches the listeners.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, the slot setViewModel fills through
        // updateRegistration(0, ...); any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return updateLevelDirty((WithdrawViewModel) object, fieldId);
            default:
                return false;
        }
    }

    // Marks the bindings that depend on the changed view-model property as dirty
    private boolean updateLevelDirty(WithdrawViewModel level, int fieldId) {
        // Maps each observed property id to its own dirty bit, and returning true lets
        // ViewDataBinding schedule a rebind; an unlisted id returns false and nothing is redrawn.
        // Example: id 13 sets 0x40, which only the 0xC1 mask tests, so only the submit button's
        // enabled state is refreshed.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 2:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 1:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 5:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 7:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            case 13:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Routes the two variable ids to the typed setters and returns true; any other id returns
        // false, and a value of the wrong type throws ClassCastException from the cast.
        if (61 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (130 == variableId) {
            setViewModel((WithdrawViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
