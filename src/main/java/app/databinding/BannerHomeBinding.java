/*
 * Abstract data-binding base for a home layout built around a banner pager and its page indicator,
 * with a bottom navigation bar, a content ConstraintLayout and several text and image views. A
 * generated subclass inflates the layout, casts the views it finds and passes them to the
 * protected constructor. The constructor forwards the binding component, root view and
 * observed-field count to ViewDataBinding. It then keeps the banner, indicator, navigation, text,
 * image and layout views in public final fields that callers configure directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BannerHomeBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNav;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final com.zhpan.indicator.IndicatorView indicator;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.zhpan.bannerview.BannerViewPager bannerPager;
    protected BannerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView avatarImage
        , com.google.android.material.bottomnavigation.BottomNavigationView bottomNav
        , TextView titleText
        , ImageView iconImage
        , com.zhpan.indicator.IndicatorView indicator
        , TextView subtitleText
        , ImageView badgeImage
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.zhpan.bannerview.BannerViewPager bannerPager
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // ViewDataBinding needs these three values before any view field is assigned; the field
        // count sizes its table of observed objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.bottomNav = bottomNav;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.indicator = indicator;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.bannerPager = bannerPager;
    }
}
