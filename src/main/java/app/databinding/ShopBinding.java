/*
 * Declares the typed views of a shop search screen, with a map, a center marker, a location
 * button, a search view, a bottom bar and a list, plus a bindable ShopSearchViewModel. A subclass
 * implements setShop and the binding that reads the model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.torberia.ar.modules.shop.ShopSearchViewModel;
import com.torberia.ar.modules.view.SearchView;

public abstract class ShopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centerMarker;

  @NonNull
  public final FrameLayout coverMap;

  @NonNull
  public final ImageView dropDown;

  @NonNull
  public final ImageView locationButton;

  /**
   * A texture-backed map view, held as a final field so every caller reaches the same instance.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topSpace;

  /**
   * Set through setShop and read by the subclass when it binds; the setter's annotation allows
   * null.
   */
  @Bindable
  protected ShopSearchViewModel mShop;

  /**
   * centerMarker, dropDown and locationButton are all ImageView. Swapping their argument positions
   * would still compile but would bind the wrong views.
   */
  protected ShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView centerMarker, FrameLayout coverMap, ImageView dropDown, View line,
      ImageView locationButton, TextureMapView mapView, LinearLayout bottomBar, RecyclerView list,
      CoordinatorLayout coordinator, SearchView searchView, Toolbar toolbar, View topSpace) {
    // ViewDataBinding receives the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.centerMarker = centerMarker;
    this.coverMap = coverMap;
    this.dropDown = dropDown;
    this.locationButton = locationButton;
    this.mapView = mapView;
    this.bottomBar = bottomBar;
    this.list = list;
    this.coordinator = coordinator;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.topSpace = topSpace;
  }

  /**
   * The annotation allows null; what a null model shows depends on the implementing subclass.
   */
  public abstract void setShop(@Nullable ShopSearchViewModel vm);
}
