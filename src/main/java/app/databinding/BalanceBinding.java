/*
 * Abstract base binding for a balance layout: it keeps title, icon, amount and note views handed
 * in by a subclass constructor, plus a bindable BalanceModel that implementations fill in through
 * setBalance.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.base.model.BalanceModel;

public abstract class BalanceBinding extends ViewDataBinding {
    @NonNull
    public final TextView balanceTitle;

    @NonNull
    public final ImageView balanceIcon;

    @NonNull
    public final TextView balanceAmount;

    @NonNull
    public final TextView balanceNote;

    @Bindable
    protected BalanceModel balance;

    protected BalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView balanceTitle, ImageView balanceIcon, TextView balanceAmount, TextView balanceNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceTitle = balanceTitle;
        this.balanceIcon = balanceIcon;
        this.balanceAmount = balanceAmount;
        this.balanceNote = balanceNote;
    }

    public abstract void setBalance(@Nullable BalanceModel balance);

}
