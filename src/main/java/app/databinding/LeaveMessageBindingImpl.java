/*
 * Ties an order note row to its OrderLeaveMessageVO in both directions. setMessage stores the row
 * and requests a rebind, and executeBindings writes the key as the title and the value into the
 * edit text. A text watcher copies every edit back into the row's value. The edit text is
 * rewritten only when its text differs, because setText would fire the watcher again and reset the
 * cursor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.torberia.ar.modules.physicalorder.vo.OrderLeaveMessageVO;

/** Binding of item_order_leave_message: the label and the note typed, which goes back into the row. */
public class LeaveMessageBindingImpl extends LeaveMessageBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.input, 2);
    }
    /**
     * True until the first executeBindings, so a fresh binding reports pending work.
     */
    private boolean dirty = true;

    public LeaveMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LeaveMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (TextView) b[1], (EditText) b[2]);
        // Registered once in the constructor; it reads the message field at each edit, so it
        // follows whichever row was set last.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before setMessage, or after a null row is set, edits stay in the view only.
                if (message != null) {
                    message.setValue(s.toString());
                }
            }
        });
        setRootTag(root);
    }

    @Override
    public void setMessage(@Nullable OrderLeaveMessageVO orderLeaveMessageVO) {
        message = orderLeaveMessageVO;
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
        titleText.setText(message == null ? null : message.getKey());
        String value = message == null ? null : message.getValue();
        // A null value is compared as empty, so an empty box with a null value is left alone. For
        // example, value "abc" with the box already holding "abc" skips setText, which keeps a
        // rebind from writing the value back to itself through the watcher.
        if (!(value == null ? "" : value).contentEquals(input.getText())) {
            input.setText(value);
        }
    }
}
