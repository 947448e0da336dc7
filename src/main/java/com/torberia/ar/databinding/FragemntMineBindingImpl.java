/*
 * Drives the fragemnt_mine screen from a MineViewModel and one shared click listener. Setting the
 * view model or receiving its change events ORs bits into mDirtyFlags and asks for a rebind.
 * executeBindings then snapshots and clears the bits, reads only the view-model properties whose
 * bits are set, and writes the matching texts, avatar and visibility. Four clickable views each
 * get a callback object with its own source id, and every one of them forwards to the listener
 * held in mOnClick when the click happens.
 */
package com.torberia.ar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

/**
 * Implementing the callback Listener is what lets the four callback objects route clicks back into
 * _internalCallbackOnClick.
 */
public class FragemntMineBindingImpl extends FragemntMineBinding implements com.torberia.ar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 10 to 14. mapBindings fills slots 0 to 9 from the views that carry
        // binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_no_login, 10);
        sViewsWithIds.put(R.id.item2, 11);
        sViewsWithIds.put(R.id.balance_title, 12);
        sViewsWithIds.put(R.id.coupon_title, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;

    public FragemntMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots cover indices 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragemntMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0, which setViewModel
        // registers for the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            );
        // The binding tags on bound views are cleared once the slot mapping has been done.
        this.balance.setTag(null);
        this.coupon.setTag(null);
        this.icon.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        this.rightBtn.setTag(null);
        // Stores this binding on the root for later lookup from the view.
        setRootTag(root);
        // listeners
        mCallback49 = new com.torberia.ar.generated.callback.OnClickListener(this, 3);
        mCallback47 = new com.torberia.ar.generated.callback.OnClickListener(this, 1);
        mCallback50 = new com.torberia.ar.generated.callback.OnClickListener(this, 4);
        mCallback48 = new com.torberia.ar.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh flag so the first pass fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 7 (0x80) appears in every mask in executeBindings. It is the only flag that
                // attaches the click listeners, so a full refresh updates every view and also
                // re-attaches them.
                mDirtyFlags = 0x80L;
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
        // variableId values 30 and 72 select the two bindable variables. Any other id leaves the
        // binding unchanged and returns false.
        boolean variableSet = true;
        // 30: onClick
        if (30 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        // 72: viewModel
        else if (72 == variableId) {
            setViewModel((com.torberia.ar.modules.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Flag 0x2 is not in any executeBindings mask, so this rebind changes no view. Clicks
            // pick up the new listener because the callback reads mOnClick at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.defaultFlag);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torberia.ar.modules.mine.MineViewModel ViewModel) {
        // Moves the change listener in slot 0 to the new view model, dropping the old one.
        // MineViewModel changes then arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every property mask, so a new view model refreshes every
            // view-model-derived view. The click listeners are not touched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phoneData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torberia.ar.modules.mine.MineViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torberia.ar.modules.mine.MineViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // loginIn
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // loginDesc
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // loginText
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // userInfo
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // userAccount
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what get written when the view model or a nested object is null: null
        // text, loginIn false, and zero counts.
        java.lang.String viewModelGetLoginText = null;
        boolean viewModelLoginIn = false;
        boolean viewLoginIn = false;
        com.torberia.ar.modules.base.model.User viewModelGetUserInfo = null;
        java.lang.String viewModelGetUserInfoGetName = null;
        java.lang.String viewModelGetUserInfoGetImg = null;
        java.lang.String viewModelGetLoginDesc = null;
        com.torberia.ar.modules.base.model.UserAccount viewModelGetUserAccount = null;
        int viewModelGetUserAccountGetCouponNum = 0;
        double viewModelGetUserAccountGetBalance = 0;
        java.lang.String couponString = null;
        java.lang.String balanceString = null;
        // mViewModel is read once, so the whole pass uses a single view model.
        com.torberia.ar.modules.mine.MineViewModel viewModel = mViewModel;

        // 0xfd is every bit except onClick (0x2), which no view depends on.
        if ((dirtyFlags & 0xfdL) != 0) {
            // 0x91 is the whole view model, loginText, or a full refresh.
            if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginText
                    viewModelGetLoginText = viewModel.getLoginText();
                }
            }
            // 0x85 covers loginIn. With a null view model, viewModelLoginIn stays false and
            // viewLoginIn becomes true.
            if ((dirtyFlags & 0x85L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginIn
                    viewModelLoginIn = viewModel.getLoginIn();
                }
                // read !viewModel.loginIn
                viewLoginIn = !viewModelLoginIn;
            }
            // 0xa1 covers userInfo. Both img and name stay null when userInfo is null.
            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelGetUserInfo = viewModel.getUserInfo();
                }
                if (viewModelGetUserInfo != null) {
                    // read viewModel.userInfo.img
                    viewModelGetUserInfoGetImg = viewModelGetUserInfo.getImg();
                    // read viewModel.userInfo.name
                    viewModelGetUserInfoGetName = viewModelGetUserInfo.getName();
                }
            }
            // 0x89 covers loginDesc.
            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginDesc
                    viewModelGetLoginDesc = viewModel.getLoginDesc();
                }
            }
            // 0xc1 covers userAccount. The strings are always built, so a null account still shows
            // "0" coupons and a balance of "0.0". A balance of 12.5 shows as "12.5".
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userAccount
                    viewModelGetUserAccount = viewModel.getUserAccount();
                }
                if (viewModelGetUserAccount != null) {
                    viewModelGetUserAccountGetCouponNum = viewModelGetUserAccount.getCouponNum();
                    viewModelGetUserAccountGetBalance = viewModelGetUserAccount.getBalance();
                }
                couponString = java.lang.String.valueOf(viewModelGetUserAccountGetCouponNum);
                balanceString = java.lang.String.valueOf(viewModelGetUserAccountGetBalance);
            }
        }
        // These strings were computed above, because 0xc1 lies inside 0xfd.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balance, balanceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coupon, couponString);
        }
        // Listeners are attached only on a full refresh. This is safe because each callback reads
        // mOnClick at click time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.icon.setOnClickListener(mCallback49);
            this.login.setOnClickListener(mCallback47);
            this.name.setOnClickListener(mCallback50);
            this.rightBtn.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // A null img is still passed on, together with the default avatar drawable.
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.bindSrcUrl(this.icon, viewModelGetUserInfoGetImg, true, androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.pic_default_avatar));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelGetUserInfoGetName);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.login, viewModelGetLoginText);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // The two containers always receive opposite values. For example, when loginIn is
            // true, mboundView1 gets false and mboundView4 gets true.
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.mboundView1, viewLoginIn);
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.mboundView4, viewModelLoginIn);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGetLoginDesc);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mOnClick is read when the click happens. Every source id forwards the clicked view to
        // the same listener, and a null listener makes the click do nothing.
        android.view.View.OnClickListener onClick = mOnClick;
        boolean onClickJavaLangObjectNull = false;

        switch(sourceId) {
            case 3: {
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): onClick
        flag 2 (0x4L): viewModel.loginIn
        flag 3 (0x8L): viewModel.loginDesc
        flag 4 (0x10L): viewModel.loginText
        flag 5 (0x20L): viewModel.userInfo
        flag 6 (0x40L): viewModel.userAccount
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
