/*
 * Shows a delivery row's company and tracking number and writes what the user types back into the
 * row. setDelivery stores the row and marks the binding dirty. executeBindings puts the company
 * into statusView and the stored number into the edit field, while a text watcher copies each edit
 * into the row, so the row and the field stay in step in both directions.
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

import com.torberia.ar.modules.physicalorder.vo.DeliveryVO;

/** Binding of item_order_delivery: the express company (a tap chooses it) and the tracking number typed, which goes back into the row. */
public class DeliveryBindingImpl extends DeliveryBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.company, 1);
        sViewsWithIds.put(R.id.company_label, 2);
        sViewsWithIds.put(R.id.number_label, 3);
        sViewsWithIds.put(R.id.number, 4);
    }
    /**
     * Starts true so the first pass runs; executeBindings clears it.
     */
    private boolean dirty = true;

    public DeliveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DeliveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (TextView) b[1], (TextView) b[2], (TextView) b[3], (TextView) b[4]);
        number = (EditText) b[4];
        // Watches every edit and stores the current text in the bound row after each change. With
        // no row bound, the edit exists only on screen.
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mDelivery != null) {
                    mDelivery.setContent(s.toString());
                }
            }
        });
        setRootTag(root);
    }

    private final EditText number;

    @Override
    public void setDelivery(@Nullable DeliveryVO delivery) {
        mDelivery = delivery;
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
        statusView.setText(mDelivery == null ? null : mDelivery.getCompany());
        String content = mDelivery == null ? null : mDelivery.getContent();
        // Setting the text only when it differs prevents a loop: setText would fire the watcher,
        // which writes the same value back, and would also move the cursor while typing. For
        // example, typing 12 stores 12 in the row, and the next pass finds the field already shows
        // 12 and leaves it alone. A null content is compared as the empty string.
        if (!(content == null ? "" : content).contentEquals(number.getText())) {
            number.setText(content);
        }
    }
}
