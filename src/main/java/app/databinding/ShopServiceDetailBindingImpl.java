/*
 * Implements the detail-page binding by copying a ServiceDetailViewModel, a title string and a
 * click listener into the page's views. Each setter stores its value, raises a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits and updates only the
 * views whose masks they match. The view model is also observed as local field 0, so its own
 * property changes set bits through onShopDetailChanged without any setter call. Two
 * PositionClickListener instances send mImage and mBuyButton clicks back into onClick, which
 * forwards them to the current listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class ShopServiceDetailBindingImpl extends ProductDetailBinding implements app.ui.click.PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Fixes where mapBindings puts each id-only view: slots 14 to 23 of the 24-slot bindings
        // array. Slots 0 to 13 hold the views this class writes to, and the constructor clears
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 14);
        sViewsWithIds.put(R.id.slider_view, 15);
        sViewsWithIds.put(R.id.indicator_view, 16);
        sViewsWithIds.put(R.id.base, 17);
        sViewsWithIds.put(R.id.amount, 18);
        sViewsWithIds.put(R.id.original_price, 19);
        sViewsWithIds.put(R.id.shop_name_label, 20);
        sViewsWithIds.put(R.id.service_title, 21);
        sViewsWithIds.put(R.id.web_container, 22);
        sViewsWithIds.put(R.id.total_amount, 23);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public ShopServiceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 24-slot array, and the private constructor
        // then takes every view from that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 1 is the number of observed local fields; only field 0, the view model
     * registered in setShopItem, uses it. The casts must follow the slot order, so if a view moves
     * to another slot its index must change here too.
     */
    private ShopServiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (com.torberia.ar.modules.view.ChipIndicatorView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (com.torberia.ar.modules.view.NetworkStateLayout) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (com.zhpan.bannerview.BannerViewPager) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.FrameLayout) bindings[22]
            );
        this.mBuyButton.setTag(null);
        this.mPriceText.setTag(null);
        this.mOldPriceText.setTag(null);
        this.mStockText.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.google.android.material.card.MaterialCardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.google.android.material.chip.Chip) bindings[6];
        this.mboundView6.setTag(null);
        this.mNetworkState.setTag(null);
        this.mAddressText.setTag(null);
        this.mImage.setTag(null);
        this.mCountText.setTag(null);
        this.mToolbar.setTag(null);
        // Attaches this binding to the root view so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback22 = new app.ui.click.PositionClickListener(this, 1);
        mCallback23 = new app.ui.click.PositionClickListener(this, 2);
        // Marks everything dirty, so the first pass fills all views and attaches the click
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the initial -1. The single bit 0x80
                // is enough because every mask tested in executeBindings includes it.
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

    /**
     * Routes a variable by its numeric BR id: 23 goes to setTitle, 61 to setClickListener and 130
     * to setShopItem. Any other id changes nothing and returns false, telling the caller this
     * layout has no such variable. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setTitle((String) variable);
        }
        else if (61 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (130 == variableId) {
            setShopItem((com.torberia.ar.modules.shop.ServiceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 matches only the 0x82 block, so a title change rewrites mPriceText, mOldPriceText
     * and mboundView6 without re-reading the view model.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in none of the masks in executeBindings, so the requested rebind updates no view.
     * The new listener takes effect because onClick reads mClickListener at click time.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    /**
     * updateRegistration moves the observation of local field 0 to the new view model, or drops it
     * when the model is null. Bit 0x1 is part of every view-model mask, so all views derived from
     * the model are refreshed.
     */
    @Override
    public void setShopItem(@Nullable com.torberia.ar.modules.shop.ServiceDetailViewModel ShopItem) {
        updateRegistration(0, ShopItem);
        this.mShopItem = ShopItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only local field 0 exists. Returning true asks the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShopDetailChanged((com.torberia.ar.modules.shop.ServiceDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a view-model property id into a dirty bit. Id 0 (all properties) sets 0x1, which
     * refreshes everything; 104 sets 0x8, 96 sets 0x10, 105 sets 0x20 and 113 sets 0x40. Any other
     * id returns false, so no rebind is scheduled.
     */
    private boolean onShopDetailChanged(com.torberia.ar.modules.shop.ServiceDetailViewModel ShopItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 113) {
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
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // raises its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        int shopItemQuantity = 0;
        boolean isValidShopItem = false;
        com.torberia.ar.modules.base.model.ShopServiceDetail shopItemDetail = null;
        java.lang.String shopItemDetailDesc = null;
        java.lang.String shopItemDetailShopName = null;
        java.lang.String shopItemDetailProductName = null;
        boolean shopItemIsAvailable = false;
        com.torberia.ar.modules.shop.ServiceDetailViewModel shopItem = mShopItem;
        boolean shopItemIsOnSale = false;
        java.lang.String notOnSaleLabel = null;
        boolean shopItemQuantityEq2 = false;

        // 0xf9 is the union of the four view-model masks 0x89, 0xa1, 0xc1 and 0x91. A title-only
        // pass (0x2) therefore skips every read here.
        if ((dirtyFlags & 0xf9L) != 0) {


                if ((dirtyFlags & 0x89L) != 0) {
                        // With a null view model each boolean keeps its false default, and that
                        // false is what the later writes pass on.
                        if (shopItem != null) {
                            // read shopItem.onSale
                            shopItemIsOnSale = shopItem.isContentVisible();
                        }
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                        if (shopItem != null) {
                            // read shopItem.available
                            shopItemIsAvailable = shopItem.isNetworkStateVisible();
                        }
                }
                // Worked example: quantity 2 gives label_shop_not_on and true, and quantity 1
                // gives label_service_not_on and false. A null view model leaves quantity at 0,
                // which gives label_service_not_on and true.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (shopItem != null) {
                            // read shopItem.quantity
                            shopItemQuantity = shopItem.getQuantity();
                        }


                        // read shopItem.quantity == 2
                        shopItemQuantityEq2 = (shopItemQuantity) == (2);
                        // read shopItem.quantity != 1
                        isValidShopItem = (shopItemQuantity) != (1);
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(shopItemQuantityEq2) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read shopItem.quantity == 2 ? @string/label_shop_not_on : @string/label_service_not_on
                        notOnSaleLabel = shopItemQuantityEq2 ? mAddressText.getResources().getString(R.string.label_shop_not_on) : mAddressText.getResources().getString(R.string.label_service_not_on);
                }
                // A null view model or null detail leaves all three strings null, and those nulls
                // are still written to the text views and the toolbar title.
                if ((dirtyFlags & 0x91L) != 0) {

                        if (shopItem != null) {
                            // read shopItem.detail
                            shopItemDetail = shopItem.getDetail();
                        }


                        if (shopItemDetail != null) {
                            // read shopItem.detail.desc
                            shopItemDetailDesc = shopItemDetail.getDesc();
                            // read shopItem.detail.shopName
                            shopItemDetailShopName = shopItemDetail.getShopName();
                        }


                        if (shopItemDetail != null) {
                            // read shopItem.detail.name
                            shopItemDetailProductName = shopItemDetail.getName();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            // The write phase tests the same masks as the read phase, so a view is written only
            // when the values it depends on were read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAddressText, notOnSaleLabel);
            app.binding.BindingAdapters.setGoneUnlessBoolean(this.mAddressText, isValidShopItem);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            app.binding.BindingAdapters.setGoneUnlessBoolean(this.mboundView1, shopItemIsOnSale);
            app.binding.BindingAdapters.setGoneUnlessBoolean(this.mboundView11, shopItemIsOnSale);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            app.binding.BindingAdapters.setGoneUnlessBoolean(this.mNetworkState, shopItemIsAvailable);
        }
        // Only a full invalidation carries 0x80, so the click callbacks are attached after
        // construction and not on later partial passes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mBuyButton.setOnClickListener(mCallback23);
            this.mImage.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            app.binding.BindingAdapters.setIsEmpty(this.mPriceText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mOldPriceText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, title);
            app.binding.BindingAdapters.setIsEmpty(this.mboundView6, title);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mStockText, shopItemDetailDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, shopItemDetailShopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCountText, shopItemDetailProductName);
            // The shop name feeds both mboundView4 and the toolbar title.
            this.mToolbar.setTitle(shopItemDetailShopName);
        }
    }
    /**
     * Copies mClickListener into a local first, so the null check and the call see the same
     * listener. With no listener the click is dropped. Both source ids reach the same listener,
     * which can tell them apart only by the view passed in.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
