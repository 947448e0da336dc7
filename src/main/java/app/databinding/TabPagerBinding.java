/*
 * Abstract base binding that exposes a TabLayout and a ViewPager2 as public fields. The title,
 * subtitle and toolbar that the constructor also receives are not stored, and no bindable state is
 * declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 pager;

  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView _title, TextView _subtitle, TabLayout _tabs, Toolbar _toolbar, ViewPager2 _pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = _tabs;
    this.pager = _pager;
  }

}
