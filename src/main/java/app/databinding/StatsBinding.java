/*
 * Abstract binding whose constructor takes three TextViews and keeps none of them, so only the
 * root view is reachable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsBinding extends ViewDataBinding {
  protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTitle2, TextView contentText3, TextView contentText4) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
