/*
 * Binds a Shop into a row layout and exposes its container and two text views, so callers can also
 * reach those views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.base.model.Shop;

public abstract class ShopBinding4 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @Bindable
  protected Shop mShop;

  /**
   * Fields are filled by argument position: the first TextView argument becomes nameText and the
   * last becomes addressText.
   */
  protected ShopBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cityText, ConstraintLayout container, TextView distanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.nameText = cityText;
    this.addressText = distanceText;
  }

  public abstract void setShop(@Nullable Shop shop);
}
