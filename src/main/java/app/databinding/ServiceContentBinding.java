/*
 * Abstract binding for a block with a title and a description. It holds one bindable
 * ServiceContent that a concrete subclass sets through setContent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.base.model.ServiceContent;

public abstract class ServiceContentBinding extends ViewDataBinding {

    @Bindable
    protected ServiceContent content;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Both text views are stored under the same names they are passed with.
     */
    protected ServiceContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setContent(@Nullable ServiceContent content);
}
