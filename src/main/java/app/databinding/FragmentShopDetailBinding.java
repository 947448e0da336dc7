/*
 * View-binding for the shop detail fragment layout, built without the data-binding runtime.
 * inflate creates the layout and hands the root to bind, which looks up each required child by id
 * and either builds the binding or throws, naming the first id it could not find. The binding
 * keeps the coordinator root, returned by getRoot, plus eight child views as public fields; the
 * indicator and collapsing toolbar must be present but are not kept.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cruxlab.sectionedrecyclerview.lib.SectionHeaderLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torberia.ar.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class FragmentShopDetailBinding implements ViewBinding {

    /**
     * Private and exposed only through getRoot, which satisfies the ViewBinding contract.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView outText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SectionHeaderLayout sectionHeader;

    @NonNull
    public final TextView serviceTime;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final BannerViewPager sliderView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come from bind, which passes only views it has already found in the
     * layout.
     */
    private FragmentShopDetailBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull AppBarLayout appBar,
        @NonNull CoordinatorLayout imageLayout,
        @NonNull IndicatorView indicatorView,
        @NonNull TextView outText,
        @NonNull RecyclerView recyclerView,
        @NonNull SectionHeaderLayout sectionHeader,
        @NonNull TextView serviceTime,
        @NonNull ImageView shareButton,
        @NonNull BannerViewPager sliderView,
        @NonNull Toolbar toolbar,
        @NonNull CollapsingToolbarLayout toolbarLayout
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.outText = outText;
        this.recyclerView = recyclerView;
        this.sectionHeader = sectionHeader;
        this.serviceTime = serviceTime;
        this.shareButton = shareButton;
        this.sliderView = sliderView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view afterwards: with attach set, LayoutInflater
        // returns the parent instead of the layout root, and bind needs the root. A true
        // attachToParent with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_shop_detail_x, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopDetailBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out with id still holding the resource it was
        // looking for, so the code after the block can name it; only the success path returns from
        // inside.
        missingId: {
            // Lookups run in a fixed order, so when several views are missing the exception names
            // the earliest one, starting with R.id.appbar.
            id = R.id.appbar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // The image layout is the root itself, so it needs no lookup; the cast throws
            // ClassCastException if the root is not a CoordinatorLayout.
            CoordinatorLayout imageLayout = (CoordinatorLayout) rootView;

            id = R.id.indicator_view;
            IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.out;
            TextView outText = ViewBindings.findChildViewById(rootView, id);
            if (outText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.section_header_layout;
            SectionHeaderLayout sectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (sectionHeader == null) {
                break missingId;
            }

            id = R.id.service_time;
            TextView serviceTime = ViewBindings.findChildViewById(rootView, id);
            if (serviceTime == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.slider_view;
            BannerViewPager sliderView = ViewBindings.findChildViewById(rootView, id);
            if (sliderView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Checked even though the constructor discards it, so a layout without it still fails
            // here.
            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            return new FragmentShopDetailBinding((CoordinatorLayout) rootView, appBar,
                    imageLayout, indicatorView, outText, recyclerView, sectionHeader, serviceTime,
                    shareButton, sliderView, toolbar, toolbarLayout);
        }
        // Turns the numeric id of the first missing view into its full resource name so the error
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
