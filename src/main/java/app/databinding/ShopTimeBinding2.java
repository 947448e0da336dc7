/*
 * Abstract holder of the booking time dialog's views, filled in by a generated subclass that also
 * implements setShopTime. The constructor receives every view of the layout but stores only eight:
 * amount, close, coupon, name, ok, selectTime, tabs and viewPager. The label and toolbar arguments
 * are accepted and not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.torberia.ar.modules.base.model.ShopTime;

/**
 * The booking time dialog (fragment_dialog_shop_time): price, coupon note, hint and service name
 * above seven day tabs with their pages; close and OK. shopTime enables OK.
 */
public abstract class ShopTimeBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 pager;
    @Bindable
    protected ShopTime shopTime;

    protected ShopTimeBinding2(Object bindingComponent, View root, int localFieldCount, TextView amount, ImageView close,
                               TextView coupon, TextView label, TextView name, MaterialButton ok, TextView selectTime,
                               TabLayout tabs, Toolbar toolbar, ViewPager2 viewPager) {
        // The parameter names are the layout's view ids. Each field below takes one of them under
        // another name; for example, coupon becomes startTimeText and name becomes endTimeText.
        super(bindingComponent, root, localFieldCount);
        this.titleText = amount;
        this.iconView = close;
        this.startTimeText = coupon;
        this.endTimeText = name;
        this.actionButton = ok;
        this.hintText = selectTime;
        this.tabLayout = tabs;
        this.pager = viewPager;
    }

    /**
     * Implemented by the subclass, which stores the value in shopTime and schedules its bindings.
     */
    public abstract void setShopTime(@Nullable ShopTime shopTime);
}
