/*
 * Abstract binding that exposes a RecyclerView and a SearchView for list searching; the toolbar
 * view is passed but not kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.modules.view.SearchView;

public abstract class SearchListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SearchView searchView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }
}
