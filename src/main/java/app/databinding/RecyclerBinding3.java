/*
 * Abstract binding for a list screen that keeps only its RecyclerView, with a toolbar passed in
 * but not stored, and declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding3 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The recycler view comes first and is the only argument stored.
     */
    protected RecyclerBinding3(Object obj, View view, int i, RecyclerView recyclerView,
                               Toolbar toolbar) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }
}
