/*
 * Holds the typed view references of the service detail page and declares three bindable values
 * that a concrete subclass receives through its setters. The constructor takes nineteen views in
 * the layout's order and stores sixteen of them; base, serviceTitle and shopNameLabel are dropped.
 * The field names follow a different scheme from the parameter names, so find a view by its
 * assignment in the constructor, not by its name. The three protected @Bindable fields are where
 * the subclass keeps the title, the click listener and the ServiceDetailViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.modules.shop.ServiceDetailViewModel;
import com.torberia.ar.modules.view.ChipIndicatorView;
import com.torberia.ar.modules.view.NetworkStateLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * A service's detail page (fragment_shop_service_detail): banner, prices, name, description, the
 * HTML container, the book button and the delisted label; shopItem, title (the coupon label) and
 * clickListener are bound.
 */
public abstract class ProductDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView mNameText;
    @NonNull
    public final MaterialButton mBuyButton;
    @NonNull
    public final TextView mPriceText;
    @NonNull
    public final TextView mOldPriceText;
    @NonNull
    public final TextView mStockText;
    @NonNull
    public final ChipIndicatorView mIndicator;
    @NonNull
    public final NestedScrollView mScrollView;
    @NonNull
    public final NetworkStateLayout mNetworkState;
    @NonNull
    public final TextView mDescText;
    @NonNull
    public final TextView mAddressText;
    @NonNull
    public final ImageView mImage;
    @NonNull
    public final BannerViewPager mBanner;
    @NonNull
    public final TextView mCountText;
    @NonNull
    public final Toolbar mToolbar;
    @NonNull
    public final TextView mTagText;
    @NonNull
    public final FrameLayout mContainer;
    @Bindable
    protected String mTitle;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected ServiceDetailViewModel mShopItem;

    /**
     * Only the first three arguments go to ViewDataBinding. localFieldCount sets how many
     * observables the subclass may register.
     */
    protected ProductDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView amount,
                                   ConstraintLayout base, MaterialButton book, TextView coupon, TextView couponName,
                                   TextView desc, ChipIndicatorView indicatorView, NestedScrollView nestedScrollView,
                                   NetworkStateLayout networkState, TextView originalPrice, TextView out,
                                   TextView serviceTitle, ImageView share, TextView shopNameLabel,
                                   BannerViewPager sliderView, TextView title, Toolbar toolbar, TextView totalAmount,
                                   FrameLayout webContainer) {
        super(bindingComponent, root, localFieldCount);
        // Each view goes into a field of a different name: for example, the view passed as amount
        // becomes mNameText, coupon becomes mPriceText and title becomes mCountText.
        this.mNameText = amount;
        this.mBuyButton = book;
        this.mPriceText = coupon;
        this.mOldPriceText = couponName;
        this.mStockText = desc;
        this.mIndicator = indicatorView;
        this.mScrollView = nestedScrollView;
        this.mNetworkState = networkState;
        this.mDescText = originalPrice;
        this.mAddressText = out;
        this.mImage = share;
        this.mBanner = sliderView;
        this.mCountText = title;
        this.mToolbar = toolbar;
        // totalAmount is stored as mTagText and webContainer as mContainer.
        this.mTagText = totalAmount;
        this.mContainer = webContainer;
    }

    /**
     * These three setters are the only way data enters the binding; the fields they fill are
     * protected and are read by the subclass.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setShopItem(@Nullable ServiceDetailViewModel shopItem);
}
