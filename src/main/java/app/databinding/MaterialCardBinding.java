/*
 * Abstract binding base with no view fields. The constructor forwards only the component, the root
 * and the observed-field count to ViewDataBinding and keeps none of the six views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBinding extends ViewDataBinding {

    protected MaterialCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView startImage, TextView startText, MaterialCardView cardView, TextView middleText, ImageView endImage, TextView endText) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
