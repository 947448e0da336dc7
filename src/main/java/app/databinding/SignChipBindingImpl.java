/*
 * Binds a ListItemModel to a row with a left icon, a right image, title, subtitle and value texts,
 * and a primary and a secondary button whose visibility follows the item's status. The item is
 * registered as an observed object, so each property notification maps to its own dirty bit and
 * only the matching views are rewritten. Setters and field notifications set bits in mDirtyFlags,
 * and executeBindings consumes them. All three clickable views share one View.OnClickListener
 * through onClick, which receives the tapped view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.BR;
import com.torberia.ar.R;

import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;
import app.cart.viewmodel.ListItemModel;

public class SignChipBindingImpl extends ButtonRecyclerBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sign, 8);
        sViewsWithIds.put(R.id.chip_group, 9);
    }

    @Nullable
    private final View.OnClickListener mSecondaryButtonCallback;
    @Nullable
    private final View.OnClickListener mLeftIconCallback;
    @Nullable
    private final View.OnClickListener mPrimaryButtonCallback;
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final TextView mValueText;
    /**
     * Bits: 0x1 whole item, 0x2 click listener, 0x4 image, 0x8 title, 0x10 subtitle, 0x20 value,
     * 0x40 status, 0x80 full rebind. Bits from 0x100 upward are set only in the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SignChipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SignChipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[6]
                , (TextView) bindings[3]
                , (MaterialButton) bindings[7]
                ,(RecyclerView) bindings[9]
                ,(ImageView) bindings[1]
                ,(ImageView) bindings[2]
                ,(TextView) bindings[8]
                ,(TextView) bindings[4]
        );
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.secondaryButton.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mValueText = (TextView) bindings[5];
        this.mValueText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mSecondaryButtonCallback = new PositionClickListener(this, 3);
        mLeftIconCallback = new PositionClickListener(this, 1);
        mPrimaryButtonCallback = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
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
        // Id 61 is the listener and 130 the item; any other id returns false and changes nothing.
        if (61 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (130 == variableId) {
            setItem((ListItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 0x2 is in no mask of executeBindings, so swapping the listener redraws nothing;
            // onClick reads the field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ListItemModel Item) {
        // Moves the slot 0 observer onto the new item, so its property changes reach
        // onSignInfoChanged.
        updateRegistration(0, Item);
        this.signInfo = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSignInfoChanged((ListItemModel) object, fieldId);
        }
        return false;
    }

    private boolean onSignInfoChanged(ListItemModel SignInfo, int fieldId) {
        // fieldId 0 means all properties changed. Each other id dirties exactly one group of
        // views: 44 the image, 73 the title, 115 the subtitle, 109 the value and 15 the status
        // buttons. Unknown ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int statusVar = 0;
        boolean button1VisibleJava = false;
        boolean button2VisibleJava = false;
        boolean bothButtonsVisible = false;
        String signInfoImageJava = null;
        String signInfoTitleJava = null;
        String signInfoSubTitleJava = null;
        String signInfoValueJava = null;

        // 0xfd is every bit except the listener bit 0x2.
        if ((dirtyFlags & 0xfdL) != 0) {
            if ((dirtyFlags & 0x85L) != 0) {
                if (signInfo != null) {
                    signInfoImageJava = signInfo.getImageUrl();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (signInfo != null) {
                    signInfoTitleJava = signInfo.getTitle();
                }
            }
            // 0xc1 covers status changes, whole-item changes and full rebinds; a null item leaves
            // the status at 0.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (signInfo != null) {
                    statusVar = signInfo.getStatus();
                }
                // status 1 shows both buttons, 2 only the primary one, 3 only the secondary one
                bothButtonsVisible = (statusVar) == (1);
                // When the status is not 1, bits 0x100 and 0x400 are added to the local flags so
                // the two single-button checks below run. Example: status 3 gives
                // bothButtonsVisible false, then primary false from status == 2 and secondary true
                // from status == 3.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (bothButtonsVisible) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (signInfo != null) {
                    signInfoSubTitleJava = signInfo.getSubtitle();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (signInfo != null) {
                    signInfoValueJava = signInfo.getValue();
                }
            }
        }
        // These bits exist only in the local copy, so they are present only in a pass where the
        // status mask matched.
        if ((dirtyFlags & 0x100L) != 0) {
            button1VisibleJava = statusVar == 2;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            button2VisibleJava = statusVar == 3;
        }
        // Status 1 makes both buttons true; status 0, or any value outside 1 to 3, leaves both
        // false.
        if ((dirtyFlags & 0xc1L) != 0) {
            if (bothButtonsVisible) {
                button1VisibleJava = true;
                button2VisibleJava = true;
            }
        }

        // Click listeners are attached only on the full-rebind bit, once after construction.
        if ((dirtyFlags & 0x80L) != 0) {
            this.primaryButton.setOnClickListener(this.mPrimaryButtonCallback);
            this.secondaryButton.setOnClickListener(this.mSecondaryButtonCallback);
            this.leftIcon.setOnClickListener(this.mLeftIconCallback);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Both buttons are updated under the same mask, so a status change rewrites the two
            // together.
            BindingAdapters.setGoneUnlessBoolean(this.primaryButton, button1VisibleJava);
            BindingAdapters.setGoneUnlessBoolean(this.secondaryButton, button2VisibleJava);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, signInfoTitleJava);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // The item's image URL goes to rightIcon, while leftIcon only receives a click
            // listener; the keyLine_1 dimension is resolved by getDimension on each pass.
            BindingAdapters.bindImage(this.rightIcon, signInfoImageJava, false, null, this.rightIcon.getResources().getDimension(R.dimen.keyLine_1), null);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.mValueText, signInfoValueJava);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, signInfoSubTitleJava);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        View.OnClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;

        // Every case forwards the tapped view to the same listener, so it has to tell the icon and
        // buttons apart by the View. A missing listener drops the click, and an unknown sourceId
        // does nothing.
        switch (sourceId) {
            case 1: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
