/*
 * Holds a bar of four views, an icon, a text and two buttons, which are found by view id when the
 * layout is mapped, and sends clicks on both buttons to one handler. It keeps no variables and no
 * dirty state. setClickHandler writes the listener straight onto the views instead of going
 * through a rebind, so the bind cycle methods all do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;

/**
 * Binding of fragment_order_physical_pay_success: the icon, the note (titleText) and the two
 * buttons (left_btn, right_btn), whose clicks go to the handler set with setClickHandler.
 */
public class ButtonBarBinding2 extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
     * root, so the array has five slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.left_btn, 3);
        sViewsWithIds.put(R.id.right_btn, 4);
    }
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View leftButton;
    @NonNull
    public final View rightButton;

    public ButtonBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ButtonBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        iconView = (ImageView) bindings[1];
        titleText = (TextView) bindings[2];
        leftButton = (View) bindings[3];
        rightButton = (View) bindings[4];
        setRootTag(root);
    }

    /**
     * Sets the same listener on both buttons at once, so the handler must tell them apart by the
     * clicked view. Passing null clears the listener on both buttons.
     */
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        leftButton.setOnClickListener(clickHandler);
        rightButton.setOnClickListener(clickHandler);
    }

    @Override
    public void invalidateAll() {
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
