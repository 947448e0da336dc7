/*
 * Abstract base binding for a card item. Thirteen of the views passed to the constructor are kept
 * as public final fields, and the rest, such as the toolbar and the badges RecyclerView, are
 * dropped after the super call. item, an OrderPayViewModel, and clickHandler are @Bindable
 * protected state that this class never reads, so applying them to the views falls to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.order.viewmodel.OrderPayViewModel;

public abstract class ItemCardBinding extends ViewDataBinding {

  @Bindable
  protected OrderPayViewModel item;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final MaterialButton buyButton;

  @NonNull
  public final TextView stock;

  @NonNull
  public final TextView rating;

  @Bindable
  protected View.OnClickListener clickHandler;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView note;

  /**
   * Many parameters share a type, four MaterialCardViews and thirteen TextViews, so a caller that
   * swaps two positions still compiles but fills the wrong field.
   */
  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView _image, MaterialCardView _show, MaterialCardView _hide, ImageView _badge,
      ImageView _menu, MaterialCardView _cardView, MaterialCardView _shopHeader,
      MaterialButton _actionButton, TextView _title, TextView _subtitle, TextView _label,
      TextView _price, TextView _name, RecyclerView _badges, MaterialButton _buyButton,
      TextView _cstore, TextView _stock, TextView _adoptCount, TextView _rating,
      TextView _distance, TextView _time, Toolbar _toolbar, LinearLayout _tagContainer,
      TextView _count, TextView _note) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = _image;
    this.badge = _badge;
    this.cardView = _cardView;
    this.actionButton = _actionButton;
    this.title = _title;
    this.subtitle = _subtitle;
    this.price = _price;
    this.buyButton = _buyButton;
    this.stock = _stock;
    this.rating = _rating;
    this.tagContainer = _tagContainer;
    this.count = _count;
    this.note = _note;
  }
}
