/*
 * Exposes the RecyclerView of a toolbar-and-list layout as a final field. The field is assigned
 * once in the constructor, after the base binding is initialised.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding5 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected RecyclerBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar addressToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
