/*
 * Maps a question's line, its list of check boxes, its title label and its star label by view id,
 * and hands them with the root layout to the parent binding. It binds no variables, so
 * invalidateAll only requests a rebind whose executeBindings writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;

/**
 * Binding of item_apply_question_multi: a question's title over the list of its check boxes;
 * the adapter fills both.
 */
public class ContentLayoutBindingImpl extends ContentLayoutBinding {
    /**
     * Slots 1 to 4 hold the line, the content list, the title label and the star label, and the
     * constructor casts them in that order. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.content_list, 2);
        sViewsWithIds.put(R.id.title_label, 3);
        sViewsWithIds.put(R.id.title_star, 4);
    }

    public ContentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ContentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's constructor takes the views in this positional order, so reordering the
        // slots means reordering these casts.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (View) bindings[1], (LinearLayout) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        layoutRoot.setTag(null);
        setRootTag(root);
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
