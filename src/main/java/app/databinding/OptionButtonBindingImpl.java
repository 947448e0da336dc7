/*
 * Shows one self-test answer on a MaterialButton. setOption stores the OptionVO and marks the
 * binding dirty, and executeBindings copies the option's text and checked state onto the button. A
 * null option clears the text and leaves the button unchecked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.R;
import com.torberia.ar.modules.selftest.vo.OptionVO;

/**
 * Binding of item_self_test_question_option: one answer as a button showing its text, checked
 * while the answer is chosen.
 */
public class OptionButtonBindingImpl extends OptionButtonBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.options, 1);
    }
    /**
     * True from construction, so the first pass binds even though the constructor requests no
     * rebind.
     */
    private boolean dirty = true;

    public OptionButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private OptionButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void setOption(@Nullable OptionVO option) {
        // Changes inside the option are not observed, because onFieldChange returns false. The
        // button reflects the option only as of the last rebind that setOption or invalidateAll
        // requested.
        mOption = option;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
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
        dirty = false;
        button.setText(mOption == null ? null : mOption.getText());
        // Short-circuits, so a null option reads as unchecked instead of throwing.
        button.setChecked(mOption != null && mOption.isChecked());
    }
}
