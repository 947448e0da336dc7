/*
 * Abstract binding base for a header with index, title and subtitle text views and a ViewPager2.
 * It passes the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class BannerHeaderBinding extends ViewDataBinding {

    protected BannerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView indexView
        , TextView titleView
        , TextView subTitleView
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
