/*
 * Abstract binding base for a row showing a MyIncome. A subclass resolves three text views for
 * amount, income and detail and passes them in as public fields. The MyIncome arrives through
 * setIncome, which the subclass implements and which accepts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.base.model.MyIncome;

public abstract class MyIncomeBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MyIncome mIncome;

    protected MyIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amountView
        , android.widget.TextView incomeView
        , android.widget.TextView detailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountView = amountView;
        this.incomeView = incomeView;
        this.detailView = detailView;
    }

    // views
    @NonNull
    public final android.widget.TextView amountView;
    @NonNull
    public final android.widget.TextView incomeView;
    @NonNull
    public final android.widget.TextView detailView;

    public abstract void setIncome(@Nullable MyIncome income);
}
