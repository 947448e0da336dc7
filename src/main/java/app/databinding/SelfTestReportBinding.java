/*
 * Abstract data-binding base for one self-test report entry: title, value and note TextViews
 * inside a ConstraintLayout, kept in public final fields. The bindable mSelfTestReport holds the
 * SelfTestReport shown and is set through the abstract setSelfTestReport, which accepts null.
 * Callers use this type to bind each report without knowing the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.selftest.model.SelfTestReport;

public abstract class SelfTestReportBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout reportLayout;
    @NonNull
    public final TextView noteText;
    @Bindable
    protected SelfTestReport mSelfTestReport;
    protected SelfTestReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView valueText
        , androidx.constraintlayout.widget.ConstraintLayout reportLayout
        , android.view.View spaceLine
        , TextView noteText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.reportLayout = reportLayout;
        this.noteText = noteText;
    }
    public abstract void setSelfTestReport(@Nullable SelfTestReport SelfTestReport);
}
