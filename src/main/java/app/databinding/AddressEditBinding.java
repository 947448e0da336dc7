/*
 * Binds an address-editing form to an AddressEditViewModel. It reads the view model's title, name,
 * phone, detail, full address, sex, default flag, address id and form-valid flag into the views.
 * Typed text goes back to the view model through three InverseBindingListeners, and clicks go
 * through numbered PositionClickListeners to either the view model or an outside click handler.
 * Setters and property callbacks from the observed view model set bits in dirtyFlags under the
 * object's lock; executeBindings takes and clears them, then re-reads and rewrites only the values
 * those bits cover. invalidateAll, run at the end of the constructor, sets the bit that rebinds
 * everything and also installs the text watchers and click listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torberia.ar.BR;
import com.torberia.ar.R;

import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;
import app.address.AddressEditViewModel;

/**
 * Most slots of the bindings array go to FormBinding; this class keeps the root layout, the
 * switch, the second button and the two chips, which the super call does not take. It implements
 * ViewClickListener so each PositionClickListener can call back into onClick with its id.
 */
public class AddressEditBinding extends FormBinding implements PositionClickListener.ViewClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots 14 to 23 of the 24-slot array that mapBindings fills; the private
     * constructor casts each slot to a fixed type, so every id here must name a view of that type.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.content, 14);
        viewIds.put(com.torberia.ar.R.id.name_label, 15);
        viewIds.put(com.torberia.ar.R.id.name_layout, 16);
        viewIds.put(com.torberia.ar.R.id.sex_label, 17);
        viewIds.put(com.torberia.ar.R.id.sex_layout, 18);
        viewIds.put(com.torberia.ar.R.id.phone_label, 19);
        viewIds.put(com.torberia.ar.R.id.phone_layout, 20);
        viewIds.put(com.torberia.ar.R.id.area_layout, 21);
        viewIds.put(com.torberia.ar.R.id.detail_label, 22);
        viewIds.put(com.torberia.ar.R.id.detail_layout, 23);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final SwitchMaterial sexSwitch;
    @NonNull
    private final Button submitButton2;
    @NonNull
    private final Chip maleChip;
    @NonNull
    private final Chip femaleChip;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener addressClickListener;
    @Nullable
    private final View.OnClickListener maleClickListener;
    @Nullable
    private final View.OnClickListener nameClickListener;
    @Nullable
    private final View.OnClickListener areaClickListener;
    @Nullable
    private final View.OnClickListener saveClickListener;
    @Nullable
    private final View.OnClickListener phoneClickListener;
    @Nullable
    private final View.OnClickListener femaleClickListener;
    /**
     * Carries nameInput's text back through setDetail, the same property executeBindings writes
     * into nameInput, so that field round-trips detail. Edits made while no view model is set are
     * not stored.
     */
    private InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(nameInput);
            AddressEditViewModel viewModel = AddressEditBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setDetail(textString);
            }
        }
    };
    /**
     * Carries phoneInput's text back through setName; executeBindings fills phoneInput from the
     * view model's name, so the field round-trips name. Edits made while no view model is set are
     * not stored.
     */
    private InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(phoneInput);
            AddressEditViewModel viewModel = AddressEditBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setName(textString);
            }
        }
    };
    /**
     * Two-way path for editText: edits go back through setPhone, the value executeBindings
     * writes into editText.
     */
    private InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(editText);
            AddressEditViewModel viewModel = AddressEditBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPhone(textString);
            }
        }
    };
    /**
     * Pending-change bits: 0x1 means the view model was replaced or reported all properties
     * changed, 0x2 the click handler changed, 0x4 to 0x400 one observed property each, and 0x800 a
     * full rebind. Starting at -1 sets every bit, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public AddressEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 24-element array of views indexed by slot,
        // including those listed in viewIds; the private constructor then casts each slot to its
        // expected type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includes, viewIds));
    }

    private AddressEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single registration at local field
        // id 0 that setViewModel makes.
        super(bindingComponent, root, 1
                , (EditText) bindings[6]
                , (TextView) bindings[7]
                , (RelativeLayout) bindings[21]
                , (ConstraintLayout) bindings[14]
                , (MaterialButton) bindings[10]
                , (TextView) bindings[12]
                , (TextInputEditText) bindings[8]
                , (TextView) bindings[22]
                , (TextInputLayout) bindings[23]
                , (TextView) bindings[9]
                , (TextInputEditText) bindings[2]
                , (TextView) bindings[15]
                , (TextInputLayout) bindings[16]
                , (TextInputEditText) bindings[5]
                , (TextView) bindings[19]
                , (TextInputLayout) bindings[20]
                , (TextView) bindings[17]
                , (ChipGroup) bindings[18]
                , (Toolbar) bindings[1]
        );
        // Each bound view's tag is cleared once the view has been found; setRootTag then attaches
        // this binding to root.
        this.addressInput.setTag(null);
        this.label.setTag(null);
        this.submitButton.setTag(null);
        this.hint.setTag(null);
        this.nameInput.setTag(null);
        this.nameLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sexSwitch = (SwitchMaterial) bindings[11];
        this.sexSwitch.setTag(null);
        this.submitButton2 = (Button) bindings[13];
        this.submitButton2.setTag(null);
        this.maleChip = (Chip) bindings[3];
        this.maleChip.setTag(null);
        this.femaleChip = (Chip) bindings[4];
        this.femaleChip.setTag(null);
        this.phoneInput.setTag(null);
        this.editText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new PositionClickListener(this, 8);
        addressClickListener = new PositionClickListener(this, 7);
        maleClickListener = new PositionClickListener(this, 2);
        nameClickListener = new PositionClickListener(this, 3);
        areaClickListener = new PositionClickListener(this, 4);
        saveClickListener = new PositionClickListener(this, 6);
        phoneClickListener = new PositionClickListener(this, 5);
        femaleClickListener = new PositionClickListener(this, 1);
        // Schedules the first pass with the full-rebind bit, which is also the only pass that
        // installs the text watchers and click listeners in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2048;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (61 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else if (130 == variableId) {
            setViewModel((AddressEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AddressEditViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return handleFieldChange((AddressEditViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id into its dirty bit and returns true so the caller schedules a rebind.
     * fieldId 0 stands for all properties and sets 0x1, which every read in executeBindings
     * checks. Example: id 71 sets 0x20; executeBindings matches it with mask 0x821, re-reads phone
     * and writes it into editText. Ids not listed return false.
     */
    private boolean handleFieldChange(AddressEditViewModel bindingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 99) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 71) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change reported while this pass runs
        // sets fresh bits for a later pass instead of being wiped at the end.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean hasAddressIdViewModel = false;
        java.lang.String nameViewModel = null;
        int addressIdViewModel = 0;
        java.lang.String detailViewModel = null;
        boolean defViewModel = false;
        boolean sexFemaleChipJavaLangIntSexViewModelInvokeGetSex2ChipFemaleChipSexViewModelInvokeGetSex2 = false;
        java.lang.String phoneViewModel = null;
        java.lang.String fullAddressViewModel = null;
        boolean formValidViewModel = false;
        java.lang.String titleViewModel = null;
        boolean sexMaleChipJavaLangIntSexViewModelInvokeGetSex1ChipMaleChipSexViewModelInvokeGetSex1 = false;
        int sexViewModel = 0;
        // Read once into a local so every property in this pass comes from the same view model
        // even if setViewModel runs meanwhile.
        AddressEditViewModel viewModel = this.viewModel;

        // 0xffd is every bit but 0x2, so a pass started only by a click-handler change skips all
        // reads.
        if ((dirtyFlags & 0xffdL) != 0) {
            // Each mask is the property's own bit plus 0x1 and 0x800, e.g. 0xa01 = 0x800 | 0x200 |
            // 0x1, so a property is re-read when it changed, when the view model was swapped or
            // reported all changes, or on a full rebind. With a null view model addressId stays 0,
            // so hasAddressIdViewModel is false.
            if (((dirtyFlags & 0xa01L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.addressId
                    addressIdViewModel = viewModel.getAddressId();
                }
                // read viewModel.addressId != 0
                hasAddressIdViewModel = addressIdViewModel != 0;
            }
            if (((dirtyFlags & 0x805L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.title
                    titleViewModel = viewModel.getTitle();
                }
            }
            if (((dirtyFlags & 0x821L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.phone
                    phoneViewModel = viewModel.getPhone();
                }
            }
            if (((dirtyFlags & 0x881L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.detail
                    detailViewModel = viewModel.getDetail();
                }
            }
            if (((dirtyFlags & 0x841L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.fullAddress
                    fullAddressViewModel = viewModel.getFullAddress();
                }
            }
            if (((dirtyFlags & 0xc01L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.formValid
                    formValidViewModel = viewModel.isFormValid();
                }
            }
            if (((dirtyFlags & 0x901L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.def
                    defViewModel = viewModel.isDefault();
                }
            }
            // Sex 1 checks maleChip and 2 checks femaleChip; any other value, including the 0 left
            // when no view model is set, leaves both unchecked.
            if (((dirtyFlags & 0x811L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.sex
                    sexViewModel = viewModel.getSex();
                }
                // read viewModel.sex == 1
                sexMaleChipJavaLangIntSexViewModelInvokeGetSex1ChipMaleChipSexViewModelInvokeGetSex1 = (sexViewModel) == (1);
                // read viewModel.sex == 2
                sexFemaleChipJavaLangIntSexViewModelInvokeGetSex2ChipFemaleChipSexViewModelInvokeGetSex2 = (sexViewModel) == (2);
            }
            if (((dirtyFlags & 0x809L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.name
                    nameViewModel = viewModel.getName();
                }
            }
        }
        // Writes use the same masks as the reads above, so a view is only updated with a value
        // read in this same pass.
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, fullAddressViewModel);
        }
        // Runs only when 0x800 is set, which invalidateAll does; the watchers and click listeners
        // installed here stay on the views across later passes. Each watcher calls its
        // InverseBindingListener after a text change, which writes the text back into the view
        // model.
        if ((dirtyFlags & 0x800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) firstTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) secondTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) thirdTextListener);

            // Routing by listener id: hint (7), label (3) and nameLabel (4) forward to
            // clickHandler; sexSwitch (6) and submitButton (5) call toggleDefault; maleChip (1)
            // and femaleChip (2) set sex to 1 and 2, the same values that check those chips;
            // submitButton2 (8) calls requestSave.
            this.hint.setOnClickListener(this.addressClickListener);
            this.label.setOnClickListener(this.nameClickListener);
            this.nameLabel.setOnClickListener(this.areaClickListener);
            this.sexSwitch.setOnClickListener(this.saveClickListener);
            this.submitButton.setOnClickListener(this.phoneClickListener);
            this.maleChip.setOnClickListener(this.femaleClickListener);
            this.femaleChip.setOnClickListener(this.maleClickListener);
            this.submitButton2.setOnClickListener(this.backClickListener);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // Passes whether addressId is nonzero to setGoneUnlessBoolean for hint; with no view
            // model addressId reads as 0, so false is passed.
            BindingAdapters.setGoneUnlessBoolean(this.hint, hasAddressIdViewModel);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // submitButton2 is enabled only while formValid is true, and is disabled when no view
            // model is set.
            this.submitButton2.setEnabled(formValidViewModel);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.editText, phoneViewModel);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            this.toolbar.setTitle(titleViewModel);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.femaleChip, sexFemaleChipJavaLangIntSexViewModelInvokeGetSex2ChipFemaleChipSexViewModelInvokeGetSex2);
            CompoundButtonBindingAdapter.setChecked(this.maleChip, sexMaleChipJavaLangIntSexViewModelInvokeGetSex1ChipMaleChipSexViewModelInvokeGetSex1);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            // The default flag drives both sexSwitch and submitButton; clicks on either call
            // toggleDefault, and the checked state shown is whatever isDefault returns on the next
            // pass covering 0x901.
            CompoundButtonBindingAdapter.setChecked(this.sexSwitch, defViewModel);
            this.submitButton.setChecked(defViewModel);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // phoneInput shows name and nameInput shows detail, the same properties their inverse
            // listeners write, so each field reads and writes one property.
            TextViewBindingAdapter.setText(this.phoneInput, nameViewModel);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, detailViewModel);
        }
    }

    @Override
    public final void onClick(int viewId, View movex) {
        switch (viewId) {
            case 1: {
                // viewModel
                AddressEditViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSexChanged(1);
                }
                break;
            }
            case 2: {
                // viewModel
                AddressEditViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSexChanged(2);
                }
                break;
            }
            case 3: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(movex);
                }
                break;
            }
            case 4: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(movex);
                }
                break;
            }
            case 5: {
                // viewModel
                AddressEditViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleDefault();
                }
                break;
            }
            case 6: {
                // viewModel
                AddressEditViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleDefault();
                }
                break;
            }
            case 7: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                android.view.View.OnClickListener clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(movex);
                }
                break;
            }
            case 8: {
                // viewModel
                AddressEditViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestSave();
                }
                break;
            }
        }
    }


}
