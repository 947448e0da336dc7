/*
 * Binds the feedback form to a FeedbackViewModel. Five chips form a single-choice type selector
 * driven by the model's type, and two text fields sync both ways with content and contact. An
 * upload title shows the image count against its maximum, and the submit button's enabled state
 * follows canClick. Property changes reach onFieldChange, which sets one bit in mDirtyFlags per
 * property; executeBindings later takes and clears the bits and refreshes only the views whose
 * masks they hit. Chip and button clicks all arrive at _internalCallbackOnClick, which chooses the
 * model action by source id.
 */
package com.torberia.ar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding implements com.torberia.ar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 18 of the 19-slot array from mapBindings hold views with an id but no
        // expression. The constructor's casts show slots 0 to 9 are the root, the five chips,
        // content, uploadTitle, contact and ok.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.item_1, 11);
        sViewsWithIds.put(R.id.type_title, 12);
        sViewsWithIds.put(R.id.item_2, 13);
        sViewsWithIds.put(R.id.content_title, 14);
        sViewsWithIds.put(R.id.text_input_layout, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.item_3, 17);
        sViewsWithIds.put(R.id.contact_title, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * The chips are private to this class. Each matches the type value of its own number, both for
     * its checked state and for the source id its click reports.
     */
    @NonNull
    private final com.google.android.material.chip.Chip mboundView1;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView2;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView3;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView4;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView5;
    // listeners
    private final View.OnClickListener mCallback5;
    /**
     * The number in each callback's name is its source id: 1 to 5 belong to the chips and 6 to the
     * submit button, as executeBindings wires them.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener contactTextAttrChanged = new InverseBindingListener() {
        // Copies the contact field's text into the model on each edit, once executeBindings has
        // made this the field's watcher. With no model bound, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.contact
            //         is viewModel.setContact((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contact);
            // localize variables for thread safety
            // viewModel
            com.torberia.ar.modules.mine.feedback.FeedbackViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setContact(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener contentTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the content field, which feeds setContent.
        @Override
        public void onChange() {
            // Inverse of viewModel.content
            //         is viewModel.setContent((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(content);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torberia.ar.modules.mine.feedback.FeedbackViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setContent(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Bits of pending work: 0x1 model, 0x2 type, 0x4 content, 0x8 and 0x10 the two upload-title
     * properties, 0x20 contact, 0x40 canClick, and 0x80 full rebind. The start value -1 marks
     * everything pending until the constructor narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor casts each slot to a fixed view type, so its slot numbers must
        // line up with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, which holds the model.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.Button) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the locating tags once the views are mapped. contact, content, ok and uploadTitle
        // are read from the base-class fields that super has just assigned.
        this.contact.setTag(null);
        this.content.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.google.android.material.chip.Chip) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.chip.Chip) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.chip.Chip) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.chip.Chip) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.chip.Chip) bindings[5];
        this.mboundView5.setTag(null);
        this.ok.setTag(null);
        this.uploadTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.torberia.ar.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.torberia.ar.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.torberia.ar.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.torberia.ar.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.torberia.ar.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.torberia.ar.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x80, which every mask in executeBindings contains. The first pass
        // therefore sets all views from the model and attaches the watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (72 == variableId) {
            // Any other id returns false and leaves the binding unchanged.
            setViewModel((com.torberia.ar.modules.mine.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torberia.ar.modules.mine.feedback.FeedbackViewModel ViewModel) {
        // Registers the model in observed slot 0, so its property changes return through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so replacing the model refreshes every bound view on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phoneData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torberia.ar.modules.mine.feedback.FeedbackViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the model into its dirty bit and returns true to request a rebind.
     * An unlisted id returns false, so other properties trigger no work.
     */
    private boolean onChangeViewModel(com.torberia.ar.modules.mine.feedback.FeedbackViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // viewModel.type
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // viewModel.content
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // image count for the upload title
        else if (fieldId == 29) {
            // Bits 0x8 and 0x10 both belong to mask 0x99, so a change in either property reformats
            // the upload title.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // image count for the upload title
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // viewModel.contact
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // viewModel.canClick
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the setters' lock. A change arriving mid-pass then sets
        // a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUploadTitle = null;
        java.lang.String viewModelContact = null;
        boolean viewModelTypeEq3 = false;
        boolean viewModelTypeEq5 = false;
        java.lang.String viewModelContent = null;
        int viewModelNum = 0;
        boolean viewModelTypeEq4 = false;
        boolean viewModelCanClick = false;
        int viewModelMaxNum = 0;
        boolean viewModelTypeEq2 = false;
        int viewModelType = 0;
        boolean viewModelTypeEq1 = false;
        com.torberia.ar.modules.mine.feedback.FeedbackViewModel viewModel = mViewModel;

        // 0xff covers every bit. Each getter is read only when its group's bit is set, and with a
        // null model the defaults stay: null text, counts 0, type 0 and false flags.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0xc1 means full rebind, canClick or model.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canClick
                            viewModelCanClick = viewModel.isCanClick();
                        }
                }
                // 0x99 means full rebind, either upload-title property, or model. Example: num 2
                // and maxNum 9 become the two format arguments of feedback_image_num. With a null
                // model, the string is still formatted, using 0 and 0.
                if ((dirtyFlags & 0x99L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.num
                        viewModelNum = viewModel.getNum();
                        // read viewModel.maxNum
                        viewModelMaxNum = viewModel.getMaxNum();
                    }

                    viewModelUploadTitle = uploadTitle.getResources().getString(R.string.feedback_image_num, viewModelNum, viewModelMaxNum);
                }
                // 0xa1 means full rebind, contact or model.
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.contact
                            viewModelContact = viewModel.getContact();
                        }
                }
                // 0x85 means full rebind, content or model.
                if ((dirtyFlags & 0x85L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelContent = viewModel.getContent();
                        }
                }
                // 0x83 means full rebind, type or model. At most one comparison can be true: type
                // 3 checks only the third chip. A type outside 1 to 5, or the default 0 of a null
                // model, leaves all five unchecked.
                if ((dirtyFlags & 0x83L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.type
                            viewModelType = viewModel.getType();
                        }


                        // read (viewModel.type) == (1)
                        viewModelTypeEq1 = (viewModelType) == (1);
                        // read (viewModel.type) == (3)
                        viewModelTypeEq3 = (viewModelType) == (3);
                        // read (viewModel.type) == (5)
                        viewModelTypeEq5 = (viewModelType) == (5);
                        // read (viewModel.type) == (2)
                        viewModelTypeEq2 = (viewModelType) == (2);
                        // read (viewModel.type) == (4)
                        viewModelTypeEq4 = (viewModelType) == (4);
                }
        }
        // Example: if the model reports field 9, the flags are 0x4. 0x4 & 0xa1 is 0, so contact is
        // skipped, while 0x4 & 0x85 refreshes content below.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contact, viewModelContact);
        }
        // Watchers and click listeners are attached only on a full rebind, which happens after
        // construction or after invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.content, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.ok.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, viewModelContent);
        }
        // All five chips are set together, so the previously checked chip is cleared when the type
        // moves.
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelTypeEq1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelTypeEq2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelTypeEq3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelTypeEq4);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelTypeEq5);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.ok.setEnabled(viewModelCanClick);
        }
        if ((dirtyFlags & 0x99L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadTitle, viewModelUploadTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 5 come from the chips and pass that same number to onTypeChange, and 6
        // comes from the submit button. Each branch skips its call when no model is bound.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.torberia.ar.modules.mine.feedback.FeedbackViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTypeChange(5);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.torberia.ar.modules.mine.feedback.FeedbackViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTypeChange(3);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.torberia.ar.modules.mine.feedback.FeedbackViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Whether this click can happen at all depends on canClick, which
                    // executeBindings applies to the button through setEnabled.
                    viewModel.onFeedback();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.torberia.ar.modules.mine.feedback.FeedbackViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTypeChange(4);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.torberia.ar.modules.mine.feedback.FeedbackViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTypeChange(2);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.torberia.ar.modules.mine.feedback.FeedbackViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTypeChange(1);
                }
                break;
            }
        }
    }
}
