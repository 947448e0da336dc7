/*
 * Maps the header row's views into the inherited TitleContentBinding fields and then binds
 * nothing: executeBindings is empty, so the title and subtitle keep whatever callers set on them.
 * A requested rebind runs the empty pass and changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;

/**
 * The section header row (item_comment_head): a title and a subtitle, filled by the sections.
 */
public class ItemCommentHeadBinding extends TitleContentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title goes to slot 1 and the subtitle to slot 2; the root takes slot 0.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
    }

    public ItemCommentHeadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemCommentHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the title, the root layout and the subtitle in that order, so
        // the slots passed here must match its constructor.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        // Clears the layout tag on the root once it has been mapped.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a pass; there are no flags to set, and the pass writes nothing.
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
