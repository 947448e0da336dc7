/*
 * Base of the shop map screen's binding. Of the views passed in, it keeps the location icon, the
 * map, the navigation button and the two shop texts in public fields. The click handler's setter
 * is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

/**
 * A map with a card below it (the shop's location): the shop's name and address, a button to
 * locate the user and one to navigate; clickHandler receives both clicks.
 */
public abstract class MapCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    /**
     * The Tencent map SDK's map view.
     */
    @NonNull
    public final TextureMapView mapView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected View.OnClickListener clickHandler;

    protected MapCardBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView bottomView,
                             ImageView location, TextureMapView map, Button navigation, TextView shopAddr,
                             TextView shopName, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = location;
        this.mapView = map;
        this.actionButton = navigation;
        // titleText holds the shop's address and subtitleText the shop's name, not the other way
        // round.
        this.titleText = shopAddr;
        this.subtitleText = shopName;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
