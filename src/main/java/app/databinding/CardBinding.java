/*
 * Holds typed references to a card layout's icon, title, subtitle and button so a subclass can
 * bind them. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores the four views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialButton button;

  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, MaterialCardView root, TextView subtitle, ImageView image,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.button = button;
  }
}
