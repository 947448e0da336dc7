/*
 * Abstract binding base for a card showing a ReportResult. A subclass resolves two images, a
 * divider, a container and two text views and passes them in, and titleView, imageView, container
 * and descView are published as fields. The ReportResult is held in the bindable mReportResult
 * field for the subclass to read when it binds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.base.data.ReportResult;

public abstract class ReportResultBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ReportResult mReportResult;

    protected ReportResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView hintImage
        , android.view.View divider
        , android.widget.TextView titleView
        , com.google.android.material.imageview.ShapeableImageView imageView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView descView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.container = container;
        this.descView = descView;
    }

    // views
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView descView;
}
