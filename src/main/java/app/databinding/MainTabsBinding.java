/*
 * Abstract base binding that exposes a BottomNavigationView and a ViewPager2 as public final
 * fields, each assigned once by the constructor; it declares no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainTabsBinding extends ViewDataBinding {

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ViewPager2 pager;

  protected MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView _bottomNav, ViewPager2 _pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = _bottomNav;
    this.pager = _pager;
  }

}
