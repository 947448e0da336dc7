/*
 * Abstract base binding for a shop introduction screen: it holds public references to the screen's
 * text views, tag chip group, action button, cards, layouts and map view, plus three bindable
 * variables for a shop view model, a shop intro model and a click handler. Concrete subclasses
 * pass in the views they map and implement the three setters. This class only stores the views and
 * declares the variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ShopIntroBinding extends ViewDataBinding {

    /**
     * The three variables start as null and are assigned only through the abstract setters below.
     */
    @Bindable
    protected app.shop.ShopIntroViewModel shopInfo;
    @Bindable
    protected com.torberia.ar.modules.base.model.ShopIntroModel shopIntro;
    @Bindable
    protected android.view.View.OnClickListener clickHandler;


    /**
     * Each view field is final and is assigned once in the constructor from the views the subclass
     * supplies.
     */
    @NonNull
    public final com.torberia.ar.modules.view.NetworkStateLayout networkState;
    @NonNull
    public final android.widget.TextView nameLabel;
    @NonNull
    public final android.widget.TextView phoneLabel;
    @NonNull
    public final android.widget.TextView descView;
    @NonNull
    public final com.google.android.material.chip.ChipGroup tagGroup;
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.TextView amountView;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.tencent.tencentmap.mapsdk.maps.TextureMapView mapView;
    @NonNull
    public final android.widget.TextView rmbView;
    @NonNull
    public final android.widget.TextView serviceView;
    @NonNull
    public final androidx.cardview.widget.CardView photoCard;
    @NonNull
    public final androidx.cardview.widget.CardView mapCard;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView iconView;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass can
     * register; parameters are matched to fields by name, not by their position in the field list.
     */
    protected ShopIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nameLabel
        , android.widget.TextView phoneLabel
        , android.widget.TextView descView
        , com.google.android.material.chip.ChipGroup tagGroup
        , android.widget.TextView dateView
        , android.widget.TextView amountView
        , androidx.cardview.widget.CardView infoCard
        , com.google.android.material.button.MaterialButton actionButton
        , androidx.constraintlayout.widget.ConstraintLayout photoLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout mapLayout
        , androidx.cardview.widget.CardView photoCard
        , com.tencent.tencentmap.mapsdk.maps.TextureMapView mapView
        , android.widget.TextView rmbView
        , com.torberia.ar.modules.view.NetworkStateLayout networkState
        , androidx.cardview.widget.CardView mapCard
        , android.widget.TextView textView1
        , android.widget.TextView serviceView
        , android.widget.TextView textView2
        , android.widget.TextView titleView
        , android.widget.TextView textView3
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.ImageView iconView
        , android.widget.TextView textView4
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.networkState = networkState;
        this.nameLabel = nameLabel;
        this.phoneLabel = phoneLabel;
        this.descView = descView;
        this.tagGroup = tagGroup;
        this.dateView = dateView;
        this.amountView = amountView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.mapView = mapView;
        this.rmbView = rmbView;
        this.serviceView = serviceView;
        this.photoCard = photoCard;
        this.mapCard = mapCard;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    /**
     * Each setter accepts null.
     */
    public abstract void setShopInfo(@Nullable app.shop.ShopIntroViewModel shopInfo);

    public abstract void setShopIntro(@Nullable com.torberia.ar.modules.base.model.ShopIntroModel shopIntro);

    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

}
