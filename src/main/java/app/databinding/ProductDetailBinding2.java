/*
 * Binds a product detail screen to a ProductDetailViewModel and one shared click listener. setItem
 * registers the view model as observed local field 0, and each property change then arrives in
 * onFieldChange, which sets one dirty bit. executeBindings re-reads only the values whose bits are
 * set and pushes them into text setters or visibility adapters. Bits 0x1 (new item or all
 * properties), 0x2 (listener) and 0x8000 (invalidateAll) are general, while bits 0x4 to 0x4000
 * each follow one view-model property. Ten numbered PositionClickListener wrappers are attached on
 * a full rebind, and each forwards to mClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberia.ar.BR;
import com.torberia.ar.R;

import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;
import app.cart.viewmodel.ProductDetailViewModel;

public class ProductDetailBinding2 extends ShopPageBinding implements PositionClickListener.ViewClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Views without binding expressions are found by id and placed into slots 22 to 29 of the
        // 30-slot bindings array.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.nested_scroll_view, 22);
        viewIdMap.put(R.id.slider_view, 23);
        viewIdMap.put(R.id.indicator_view, 24);
        viewIdMap.put(R.id.indicator_label, 25);
        viewIdMap.put(R.id.base, 26);
        viewIdMap.put(R.id.service_title, 27);
        viewIdMap.put(R.id.web_container, 28);
        viewIdMap.put(R.id.toolbar, 29);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout priceLayout;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView descriptionView;
    @NonNull
    private final android.widget.TextView priceView;
    @NonNull
    private final com.google.android.material.chip.Chip tagChip;
    /**
     * Each wrapper's number selects a case in onClick; executeBindings shows which view each
     * wrapper is attached to.
     */
    @Nullable
    private final android.view.View.OnClickListener onCloseClick;
    @Nullable
    private final android.view.View.OnClickListener onShareClick;
    @Nullable
    private final android.view.View.OnClickListener onOrderClick;
    @Nullable
    private final android.view.View.OnClickListener onReviewClick;
    @Nullable
    private final android.view.View.OnClickListener onCartClick;
    @Nullable
    private final android.view.View.OnClickListener onFavoriteClick;
    @Nullable
    private final android.view.View.OnClickListener onContactClick;
    @Nullable
    private final android.view.View.OnClickListener onMoreClick;
    @Nullable
    private final android.view.View.OnClickListener onMapClick;
    @Nullable
    private final android.view.View.OnClickListener onCallClick;

    public ProductDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 30-slot array: slot 0 is the root CoordinatorLayout, slots 1 to 21 come from the
        // binding tags and slots 22 to 29 from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includes, viewIdMap));
    }
    private ProductDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only the view model is observed, in slot
        // 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (com.torberia.ar.modules.view.CounterView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (com.torberia.ar.modules.view.ChipIndicatorView) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (com.torberia.ar.modules.view.NetworkStateLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[13]
            , (com.zhpan.bannerview.BannerViewPager) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[29]
            , (com.torberia.ar.modules.view.CounterView) bindings[17]
            , (android.widget.FrameLayout) bindings[28]
            );
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.contentCard.setTag(null);
        this.secondaryButton.setTag(null);
        this.subtitleText.setTag(null);
        this.primaryCounter.setTag(null);
        this.priceText.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        // These six views are held by this subclass as private fields, and the wrappers and
        // setters below write to them directly.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceLayout = (android.widget.LinearLayout) bindings[1];
        this.priceLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[11];
        this.nameView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[3];
        this.descriptionView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[7];
        this.priceView.setTag(null);
        this.tagChip = (com.google.android.material.chip.Chip) bindings[9];
        this.tagChip.setTag(null);
        this.networkState.setTag(null);
        this.nameText.setTag(null);
        this.descText.setTag(null);
        this.iconImage.setTag(null);
        this.statusText.setTag(null);
        this.footerText.setTag(null);
        this.secondaryCounter.setTag(null);
        setRootTag(root);
        this.onCloseClick = new PositionClickListener(this, 1);
        this.onShareClick = new PositionClickListener(this, 9);
        this.onOrderClick = new PositionClickListener(this, 4);
        this.onReviewClick = new PositionClickListener(this, 2);
        this.onCartClick = new PositionClickListener(this, 10);
        this.onFavoriteClick = new PositionClickListener(this, 5);
        this.onContactClick = new PositionClickListener(this, 3);
        this.onMoreClick = new PositionClickListener(this, 6);
        this.onMapClick = new PositionClickListener(this, 8);
        this.onCallClick = new PositionClickListener(this, 7);
        // Starting from 0x8000 makes the first pass compute every value, because every mask in
        // executeBindings includes that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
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
        if (61 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (130 == variableId) {
            setItem((ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 is left out by the 0xfffd mask in executeBindings, so a listener change
            // alone re-reads no view-model value; the wrappers pick up the new listener when
            // clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ProductDetailViewModel Item) {
        // Points the observation in local field 0 at the new item, so its property changes reach
        // onFieldChange and those of the previous item stop doing so.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in every value mask, so a new item recomputes every view-model value, but
            // the click wrappers are not attached again.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that BR.viewModel changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return updateFieldFlag((ProductDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a changed property id into one dirty bit and returns true so a rebind follows. Id 0
     * marks the whole item, and an id not listed returns false and leaves the views as they are.
     */
    private boolean updateFieldFlag(ProductDetailViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so changes made during this pass set fresh bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once, and each local below keeps its default (null, false or 0) when
        // item is null or its branch is skipped.
        ProductDetailViewModel item = mItem;
        java.lang.String unreadCountToString = null;
        boolean unreadCountGreaterThan0 = false;
        boolean itemNotOnSale = false;
        boolean itemIsLoading = false;
        boolean itemIsTagVisible = false;
        java.lang.String itemTitle = null;
        java.lang.String cartNumToString = null;
        boolean cartNumGreaterThan0 = false;
        java.lang.String itemDescriptionText = null;
        android.text.SpannableString itemOriginalPriceText = null;
        boolean itemIsSingleSpecReady = false;
        android.text.SpannableString itemDescription = null;
        boolean itemUseCoupon = false;
        java.lang.String itemPriceText = null;
        java.lang.String itemName = null;

        // 0xfffd is every bit except 0x2, so a listener-only change skips all view-model reads.
        if ((dirtyFlags & 0xfffdL) != 0) {
            // Each mask joins 0x8000, 0x1 and one property bit. A change in unread count sets
            // 0x2000; 0x2000 & 0xa001 is non-zero while every other mask gives zero, so only this
            // value and secondaryCounter are refreshed.
            if ((dirtyFlags & 0xa001L) != 0) {
                int unreadCount = 0;
                if (item != null) {
                    unreadCount = item.getUnreadCount();
                }
                // With a null item the count stays 0, so the text becomes "0" and the
                // greater-than-zero test is false.
                unreadCountToString = java.lang.String.valueOf(unreadCount);
                unreadCountGreaterThan0 = (unreadCount) > (0);
            }
            if ((dirtyFlags & 0x8081L) != 0) {
                boolean itemOnSale = false;
                if (item != null) {
                    itemOnSale = item.isOnSale();
                }
                // Inverted so that priceView and statusText receive true when the item is not on
                // sale; with a null item, itemOnSale stays false and this gives true.
                itemNotOnSale = !itemOnSale;
            }
            if ((dirtyFlags & 0x8801L) != 0 && item != null) {
                itemIsLoading = item.isLoading();
            }
            if ((dirtyFlags & 0x8201L) != 0 && item != null) {
                itemIsTagVisible = item.isTagVisible();
            }
            if ((dirtyFlags & 0x8021L) != 0 && item != null) {
                itemTitle = item.getTitle();
            }
            // The cart count follows the same pattern as the unread count, under bit 0x4000.
            if ((dirtyFlags & 0xc001L) != 0) {
                int cartNum = 0;
                if (item != null) {
                    cartNum = item.getCartNum();
                }
                cartNumGreaterThan0 = (cartNum) > (0);
                cartNumToString = java.lang.String.valueOf(cartNum);
            }
            if ((dirtyFlags & 0x8041L) != 0 && item != null) {
                itemDescriptionText = item.getDescriptionText();
            }
            if ((dirtyFlags & 0x8009L) != 0 && item != null) {
                itemOriginalPriceText = item.getOriginalPriceText();
            }
            if ((dirtyFlags & 0x9001L) != 0 && item != null) {
                itemIsSingleSpecReady = item.isSingleSpecReady();
            }
            if ((dirtyFlags & 0x8011L) != 0 && item != null) {
                itemDescription = item.getDescription();
            }
            if ((dirtyFlags & 0x8005L) != 0 && item != null) {
                itemUseCoupon = item.isUseCoupon();
            }
            if ((dirtyFlags & 0x8101L) != 0 && item != null) {
                itemPriceText = item.getPriceText();
            }
            if ((dirtyFlags & 0x8401L) != 0 && item != null) {
                itemName = item.getName();
            }
        }

        // Click wrappers are attached only on a full rebind, because they read mClickListener at
        // click time and never need replacing.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.actionButton.setOnClickListener(onShareClick);
            this.secondaryButton.setOnClickListener(onCartClick);
            this.subtitleText.setOnClickListener(onCallClick);
            this.primaryCounter.setOnClickListener(onMapClick);
            this.priceText.setOnClickListener(onReviewClick);
            this.labelText.setOnClickListener(onFavoriteClick);
            this.descText.setOnClickListener(onContactClick);
            this.iconImage.setOnClickListener(onOrderClick);
            this.statusText.setOnClickListener(onCloseClick);
            this.secondaryCounter.setOnClickListener(onMoreClick);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            // Several text views receive values whose names differ from their own: titleText gets
            // the original price text, hintText the description text, nameView the name and
            // footerText the title.
            TextViewBindingAdapter.setText(this.titleText, itemOriginalPriceText);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            // The coupon flag is passed to both the content card and the price layout, so the two
            // always get the same visibility.
            BindingAdapters.setGoneUnlessBoolean(this.contentCard, itemUseCoupon);
            BindingAdapters.setGoneUnlessBoolean(this.priceLayout, itemUseCoupon);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // primaryCounter gets the cart count as text and its visibility from count > 0; a
            // count of 3 passes "3" and true, and a count of 0 passes "0" and false.
            TextViewBindingAdapter.setText(this.primaryCounter, cartNumToString);
            BindingAdapters.setGoneUnlessBoolean(this.primaryCounter, cartNumGreaterThan0);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            // The tag flag is passed to both priceText and tagChip.
            BindingAdapters.setGoneUnlessBoolean(this.priceText, itemIsTagVisible);
            BindingAdapters.setGoneUnlessBoolean(this.tagChip, itemIsTagVisible);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, itemDescriptionText);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, itemName);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, itemDescription);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, itemPriceText);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            BindingAdapters.setGoneUnlessBoolean(this.priceView, itemNotOnSale);
            BindingAdapters.setGoneUnlessBoolean(this.statusText, itemNotOnSale);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            // networkState visibility follows the loading flag alone, under bit 0x800.
            BindingAdapters.setGoneUnlessBoolean(this.networkState, itemIsLoading);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            BindingAdapters.setGoneUnlessBoolean(this.nameText, itemIsSingleSpecReady);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, itemTitle);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            // Same pattern as primaryCounter: unread count 5 passes "5" and true, and 0 passes "0"
            // and false.
            TextViewBindingAdapter.setText(this.secondaryCounter, unreadCountToString);
            BindingAdapters.setGoneUnlessBoolean(this.secondaryCounter, unreadCountGreaterThan0);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
