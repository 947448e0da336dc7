/*
 * Binds a FormModel to a form with an input field and a clickable error/action text. A 64-bit
 * dirty mask records which model properties changed, and executeBindings later reads only those
 * properties. Changes flow both ways. The model's input text is written into inputField. Edits in
 * inputField go back to the model through textChangeListener. errorText's enabled state follows
 * isButtonEnabled, and clicks on it call onButtonClick. Every read and write of dirtyFlags happens
 * under the instance lock, so model callbacks and the binding pass can run on different threads.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberia.ar.BR;
import com.torberia.ar.R;

import app.ui.click.PositionClickListener;
import app.editname.FormModel;

public class CheckoutFormBinding extends FormBinding2 implements PositionClickListener.ViewClickListener {

    /**
     * No included layouts, so mapBindings only resolves tagged views and the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. The constructor casts
     * slots 3, 4 and 5 to Toolbar, TextInputLayout and TextView, while slots 0 to 2 hold the root
     * and the tag-located views.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.text_input_layout, 4);
        viewsWithIds.put(R.id.desc, 5);
    }

    /**
     * The bindings array has six slots, one for each index from 0 to 5 used by the private
     * constructor.
     */
    public CheckoutFormBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view,
                mapBindings(component, view, 6, includedLayouts, viewsWithIds));
    }

    /**
     * Inverse half of the two-way text binding, run whenever the watcher attached in
     * executeBindings reports an edit. It reads the current text as a String and pushes it into
     * the model.
     */
    private InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String x = TextViewBindingAdapter.getTextString(inputField);

            FormModel viewModel = formModel;

            // If no model is set yet, the edit is not recorded anywhere. The next model-to-view
            // pass will overwrite the field.
            boolean whichNull = viewModel != null;

            if (whichNull) {
                viewModel.setInputText(x);
            }
        }
    };

    @Nullable
    private final View.OnClickListener clickListener;

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and clears them in one locked step. Changes that arrive while
        // this pass runs set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // These defaults are what the views get when formModel is null: the input text is set to
        // null and errorText is disabled.
        java.lang.String errorTextModelError = null;
        FormModel formModel = this.formModel;

        boolean formModelErrorVisibleErrorTextModelErrorNonNull = false;

        // 0xf is the union of every bit this class sets, so this skips all model reads when
        // nothing relevant changed.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is 0x8 | 0x2 | 0x1, meaning invalidateAll, a field id 13 change, or a new model.
            // For example, a field id 126 change sets only 0x4, so it skips this read and leaves
            // errorText's enabled state alone.
            if ((dirtyFlags & 0xbL) != 0) {

                if (formModel != null) {
                    formModelErrorVisibleErrorTextModelErrorNonNull = formModel.isButtonEnabled();
                }
            }
            // 0xd is 0x8 | 0x4 | 0x1, meaning invalidateAll, a field id 126 change, or a new
            // model.
            if ((dirtyFlags & 0xdL) != 0) {

                if (formModel != null) {
                    errorTextModelError = formModel.getInputText();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, errorTextModelError);
        }
        // Bit 0x8 is set only by invalidateAll, so the watcher and click listener are attached on
        // the first pass and after explicit invalidation, not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, textChangeListener);
            this.errorText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.errorText.setEnabled(formModelErrorVisibleErrorTextModelErrorNonNull);
        }
    }

    /**
     * Pending means any dirty bit is still set, so this is true from invalidateAll or a model
     * change until executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 also triggers the one-time listener setup in executeBindings
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the only observable this class registers (see setFormModel), so every other
     * id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onViewModelFieldChange((FormModel) observable, fieldId);
            }
        }
        return false;
    }

    /**
     * Turns a changed model property id into a dirty bit: 0 to 0x1, 13 to 0x2 and 126 to 0x4.
     * Returning true tells the framework a rebind is needed. Any other id returns false and leaves
     * the mask unchanged.
     */
    private boolean onViewModelFieldChange(FormModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 126) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 130 is accepted. It is cast to FormModel, so a different type under that id
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (130 == variableId) {
            setFormModel((FormModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves the property listener from the old model to the new one,
     * and a null model simply stops observation. Setting 0x1 makes the next pass reread both model
     * properties.
     */
    @Override
    public void setFormModel(@Nullable FormModel formModel) {
        updateRegistration(0, formModel);
        this.formModel = formModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding under the BR.viewModel id, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * sourceId and the clicked view are ignored. Any click routed here is forwarded to the current
     * model, and nothing happens while no model is set.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {

        boolean formModelJavaLangObjectNull = false;
        FormModel formModel = this.formModel;


        formModelJavaLangObjectNull = (formModel) != (null);
        if (formModelJavaLangObjectNull) {


            formModel.onButtonClick();
        }
    }

    /**
     * Hands slots 5, 2, 1, 4 and 3 to the superclass with a local field count of 1, matching the
     * one observable model. It then clears the tags on the bound views and the root, so they are
     * no longer treated as unbound binding targets.
     */
    private CheckoutFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
        this.inputField.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // clickListener is assigned above before this call, so the first scheduled pass, which has
        // bit 0x8 set, attaches a non-null listener to errorText.
        invalidateAll();
    }
}
