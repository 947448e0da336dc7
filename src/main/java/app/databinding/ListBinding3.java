/*
 * Keeps the single RecyclerView of a list layout as a final field, so callers reach it without an
 * id lookup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding3 extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  protected ListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, Toolbar addressToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
