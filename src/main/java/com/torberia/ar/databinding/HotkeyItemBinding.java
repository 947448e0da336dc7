/*
 * Maps the hotkey_item layout's views into typed fields so an adapter can set the hot word's text
 * without looking views up. The layout declares no variables or observable fields, so every
 * binding hook is empty and hasPendingBindings always reports nothing to do.
 */
package com.torberia.ar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;

/**
 * Binding of hotkey_item, one search hot word. The layout has no variables, so only the root and
 * the word's text view are mapped.
 */
public class HotkeyItemBinding extends ViewDataBinding {
    /**
     * Maps view ids to slot indexes in the array that mapBindings fills; R.id.hotkey goes to slot
     * 1, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.hotkey, 1);
    }

    @NonNull
    public final TextView hotkey;

    public HotkeyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 2 slots; the size must exceed the
        // highest index in sViewsWithIds or slot 1 would not fit. The null means there are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HotkeyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; there are none, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.hotkey = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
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
