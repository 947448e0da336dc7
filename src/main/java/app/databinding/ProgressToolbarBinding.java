/*
 * Abstract binding base whose constructor forwards only component, root and local field count to
 * ViewDataBinding; none of its six view arguments is kept, so it exposes no view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressToolbarBinding extends ViewDataBinding {
    protected ProgressToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardIcon, TextView cardTitle, TextView itemList, TextView status, ProgressBar progressBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
