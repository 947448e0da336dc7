/*
 * Keeps an ApplyContactVO and the contact rows in step. Text watchers added in the constructor
 * copy each name or phone edit into the contact. setVo registers the contact as observed field 0,
 * so any change it reports marks the binding dirty. The rebind that follows writes all four texts
 * from the contact. The constructor ends with invalidateAll, so the first pass runs even before a
 * contact is set, writing null to each text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberia.ar.R;
import com.torberia.ar.modules.level.vo.ApplyContactVO;

/**
 * Binds the application's contact to its rows: name and phone both ways, sex and area from the
 * contact, redrawn when it changes.
 */
public class ApplyContactBaseBindingImpl extends ApplyContactBaseBinding {
    /**
     * The ids map to slots 1 to 8, in the order the private constructor casts them; mapBindings is
     * asked for 9 slots, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tips, 1);
        sViewsWithIds.put(R.id.name_input, 2);
        sViewsWithIds.put(R.id.sex_text, 3);
        sViewsWithIds.put(R.id.phone_input, 4);
        sViewsWithIds.put(R.id.area_text, 5);
        sViewsWithIds.put(R.id.sex, 6);
        sViewsWithIds.put(R.id.area, 7);
        sViewsWithIds.put(R.id.location, 8);
    }
    private boolean dirty = true;

    public ApplyContactBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ApplyContactBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the single observed object, the contact, registered at index
        // 0 in setVo.
        super(bindingComponent, root, 1, (TextView) bindings[1], (EditText) bindings[2], (TextView) bindings[3], (EditText) bindings[4],
                (TextView) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // vo is read at edit time, so edits go to the contact current at that moment, and edits
        // made while no contact is set are dropped. A write-back that makes the contact notify
        // triggers a rebind, but TextViewBindingAdapter.setText leaves a view alone when its text
        // is unchanged, so the two do not loop.
        TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, () -> {
            if (vo != null) {
                vo.setName(TextViewBindingAdapter.getTextString(nameInput));
            }
        });
        TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, () -> {
            if (vo != null) {
                vo.setPhone(TextViewBindingAdapter.getTextString(phoneInput));
            }
        });
        invalidateAll();
    }

    @Override
    public void setVo(@Nullable ApplyContactVO vo) {
        // Registering index 0 with the new contact replaces the listener on the previous one, so
        // only the current contact's changes mark the binding dirty.
        updateRegistration(0, vo);
        this.vo = vo;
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
        // Any change the contact reports, whatever its field id, marks the whole binding dirty;
        // returning true asks for a rebind.
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        ApplyContactVO contact = vo;
        // Each pass writes all four texts, not only the one that changed.
        TextViewBindingAdapter.setText(nameInput, contact == null ? null : contact.getName());
        TextViewBindingAdapter.setText(sexText, contact == null ? null : contact.getSex());
        TextViewBindingAdapter.setText(phoneInput, contact == null ? null : contact.getPhone());
        TextViewBindingAdapter.setText(areaText, contact == null ? null : contact.getArea());
    }
}
