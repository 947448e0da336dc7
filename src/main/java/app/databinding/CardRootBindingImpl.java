/*
 * Maps a card's icon and title by view id, with the root layout in slot 0, and passes all three
 * views to the parent binding. It binds no variables. invalidateAll still asks for a rebind, but
 * executeBindings writes nothing and hasPendingBindings always reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;

/**
 * Binding of item_mine_action_button: an icon over a title; the adapter fills both and the whole
 * card takes the tap.
 */
public class CardRootBindingImpl extends CardRootBinding {
    /**
     * The icon goes to slot 1 and the title to slot 2, matching the casts in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    public CardRootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CardRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        // Clears the root layout's tag after mapping; setRootTag then ties the root to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first bind pass, which here does no work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
