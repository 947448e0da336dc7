/*
 * Abstract binding base for a row showing a SearchData item. A subclass resolves two text views
 * and their container and passes them in as public fields, so callers can, for example, attach a
 * click listener to container. The item arrives through setSearchData, which the subclass
 * implements and which accepts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.base.model.SearchData;

public abstract class SearchDataBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected SearchData mSearchData;

    protected SearchDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView searchText
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchText = searchText;
        this.container = container;
        this.titleView = titleView;
    }

    // views
    @NonNull
    public final android.widget.TextView searchText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView titleView;

    public abstract void setSearchData(@Nullable SearchData searchData);
}
