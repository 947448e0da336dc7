/*
 * Abstract base binding for a product spec row. Nine views passed to the constructor are kept as
 * public final fields. Two @Bindable values, an ItemClickListener named item and a ProductSpec,
 * are set through abstract setters that subclasses implement. Nothing in this class reads those
 * values, so how they reach the views depends on the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import adapter.ItemClickListener;

import com.torberia.ar.modules.base.model.ProductSpec;

public abstract class ProductSpecBinding extends ViewDataBinding {

  @Bindable
  protected ItemClickListener item;

  @Bindable
  protected ProductSpec productSpec;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EditText countInput;

  protected ProductSpecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView _nameText, ImageView _image, RelativeLayout _container, ImageView _icon,
      TextView _price, ImageView _addButton, ImageView _removeButton, TextView _countText,
      EditText _countInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = _nameText;
    this.image = _image;
    this.container = _container;
    this.icon = _icon;
    this.price = _price;
    this.addButton = _addButton;
    this.removeButton = _removeButton;
    this.countText = _countText;
    this.countInput = _countInput;
  }

  /**
   * Both setters take nullable arguments, so implementations must cope with a cleared spec or
   * listener.
   */
  public abstract void setProductSpec(@Nullable ProductSpec _productSpec);

  public abstract void setItem(@Nullable ItemClickListener _item);
}
