/*
 * Abstract data-binding base for the activity_ar layout. It keeps three of the layout's views as
 * public fields and builds a concrete subclass through ViewDataBinding's inflate path, with
 * subclasses such as ArLoadingBinding passing the views in constructor order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;

public abstract class ArActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView statusText;

  /**
   * The header and spinning views are accepted to match the layout's view list but are not stored.
   */
  protected ArActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout header, ProgressBar spinning, RelativeLayout rootLayout, FrameLayout frameContainer,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.statusText = statusText;
  }

  @NonNull
  public static ArActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must add the returned root
    // to a hierarchy.
    return ViewDataBinding.<ArActivityBinding>inflateInternal(inflater, R.layout.activity_ar, null, false, component);
  }
}
