/*
 * Connects a PublishViewModel to a feedback form made of five type chips, a title field, a content
 * field, an image counter and a submit button. setViewModel registers the model in observer slot
 * 0. Property changes arrive through onFieldChange and onChangeViewModel, which set one dirty bit
 * per property, and executeBindings then recomputes and writes only the views whose mask meets
 * those bits. Edits flow back through two InverseBindingListeners that copy the typed text into
 * setContent and setTitle. Clicks go through PositionClickListener instances whose fixed positions
 * route, in onClick, to selectIndex or updateImageUrls on the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import app.publish.PublishViewModel;
import app.ui.click.PositionClickListener;

public class FeedbackBinding extends SearchPageBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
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
    private final RelativeLayout rootLayout;
    /**
     * Chips held only by this class. executeBindings checks a chip only when the model's selected
     * index equals that chip's number, 1 to 5.
     */
    @NonNull
    private final com.google.android.material.chip.Chip typeChipOne;
    @NonNull
    private final com.google.android.material.chip.Chip typeChipTwo;
    @NonNull
    private final com.google.android.material.chip.Chip typeChipThree;
    @NonNull
    private final com.google.android.material.chip.Chip typeChipFour;
    @NonNull
    private final com.google.android.material.chip.Chip typeChipFive;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener typeChipOneListener;
    /**
     * Each listener is built once in the constructor with a fixed position; executeBindings
     * decides which view receives which one.
     */
    @Nullable
    private final android.view.View.OnClickListener typeChipTwoListener;
    @Nullable
    private final android.view.View.OnClickListener contactChipListener;
    @Nullable
    private final android.view.View.OnClickListener typeChipThreeListener;
    @Nullable
    private final android.view.View.OnClickListener typeChipOneCheckListener;
    @Nullable
    private final android.view.View.OnClickListener typeChipFiveListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when inputEdit's text changes and is attached during the invalidate-all pass. It
        // reads mViewModel at call time, so edits go to whichever model was set last and are
        // dropped when no model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.content
            //         is viewModel.setContent((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PublishViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Works the same way as the content listener, but reads inputText and writes through
        // setTitle.
        @Override
        public void onChange() {
            // Inverse of viewModel.title
            //         is viewModel.setTitle((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PublishViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.selectedIndex
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel image counts
        flag 4 (0x10L): viewModel image counts
        flag 5 (0x20L): viewModel.content
        flag 6 (0x40L): viewModel.submittable
        flag 7 (0x80L): null
    flag mapping end*/

    public FeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots hold the root at 0, the tagged views at 1 to 9, and the id-only views at 10
        // to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives this binding a single observable slot, index 0, which
        // setViewModel uses for the model.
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
        this.inputEdit.setTag(null);
        this.inputText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeChipOne = (com.google.android.material.chip.Chip) bindings[1];
        this.typeChipOne.setTag(null);
        this.typeChipTwo = (com.google.android.material.chip.Chip) bindings[2];
        this.typeChipTwo.setTag(null);
        this.typeChipThree = (com.google.android.material.chip.Chip) bindings[3];
        this.typeChipThree.setTag(null);
        this.typeChipFour = (com.google.android.material.chip.Chip) bindings[4];
        this.typeChipFour.setTag(null);
        this.typeChipFive = (com.google.android.material.chip.Chip) bindings[5];
        this.typeChipFive.setTag(null);
        // submitButton and imageNum are inherited fields, like inputEdit and inputText; their tags
        // are cleared because they carry bindings.
        this.submitButton.setTag(null);
        this.imageNum.setTag(null);
        setRootTag(root);
        // listeners
        typeChipOneListener = new PositionClickListener(this, 4);
        // Each listener receives this binding as its PositionClickListener.ViewClickListener, plus
        // a position from 1 to 6 that matches a case in onClick.
        typeChipTwoListener = new PositionClickListener(this, 2);
        contactChipListener = new PositionClickListener(this, 6);
        typeChipThreeListener = new PositionClickListener(this, 3);
        typeChipOneCheckListener = new PositionClickListener(this, 1);
        typeChipFiveListener = new PositionClickListener(this, 5);
        // Sets only the invalidate-all bit, 0x80, which is also the only bit that attaches the
        // text watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of ORing it in; every mask tested in executeBindings
                // includes 0x80, so this one bit recomputes everything.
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
        // Only variable id 129 is not checked here; the single accepted id is 130, and any other
        // id returns false without touching the binding.
        if (130 == variableId) {
            setViewModel((PublishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PublishViewModel ViewModel) {
        // Moves observer slot 0 to the new model, so property changes from the old model stop
        // arriving; passing null only drops the observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every value mask but not of the listener mask 0x80, so a new
            // model recomputes all model-derived views without reattaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PublishViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PublishViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole model as changed, the same as setting a new one. Each other
        // recognised id sets a single bit, following the flag mapping. An unknown id returns
        // false, so ViewDataBinding requests no rebind for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 59) {
            // Ids 59 and 53 set separate bits, 0x8 and 0x10, but the mask 0x99 tests both, so
            // either one reformats the image counter.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 13) {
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
        // Copies and clears the flags under the lock, so a change reported during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PublishViewModel viewModel = mViewModel;
        java.lang.String imageNumText = null;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelSubmittable = false;
        boolean typeChipOneChecked = false;
        boolean typeChipTwoChecked = false;
        boolean typeChipThreeChecked = false;
        boolean typeChipFourChecked = false;
        boolean typeChipFiveChecked = false;

        // 0xff covers all eight bits. Each inner block computes only the value whose own mask is
        // hit, and the rest keep their defaults.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 = 0x80 | 0x40 | 0x1: invalidate-all, submittable, or a new model. With no model
            // the button ends up disabled.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.submittable
                    viewModelSubmittable = ((viewModel != null) ? viewModel.isSubmittable() : false);
            }
            // 0x99 = 0x80 | 0x10 | 0x8 | 0x1. Both counts are read together and passed to
            // feedback_image_num as its two format arguments; for example, a count of 2 and a
            // maximum of 9 pass 2 and 9. With no model both are 0.
            if ((dirtyFlags & 0x99L) != 0) {

                    // read viewModel image counts
                    int viewModelImageCount = ((viewModel != null) ? viewModel.getImageCount() : 0);
                    int viewModelMaxImageCount = ((viewModel != null) ? viewModel.getMaxImages() : 0);

                    // read @string/feedback_image_num
                    imageNumText = imageNum.getResources().getString(R.string.feedback_image_num, (viewModelImageCount), (viewModelMaxImageCount));
            }
            // 0xa1 = 0x80 | 0x20 | 0x1: invalidate-all, content, or a new model.
            if ((dirtyFlags & 0xa1L) != 0) {

                    // read viewModel.content
                    viewModelContent = ((viewModel != null) ? viewModel.getContent() : null);
            }
            // 0x85 = 0x80 | 0x4 | 0x1: invalidate-all, title, or a new model.
            if ((dirtyFlags & 0x85L) != 0) {

                    // read viewModel.title
                    viewModelTitle = ((viewModel != null) ? viewModel.getTitle() : null);
            }
            // 0x83 = 0x80 | 0x2 | 0x1: invalidate-all, selected index, or a new model.
            if ((dirtyFlags & 0x83L) != 0) {

                    // read viewModel.selectedIndex
                    int viewModelSelectedIndex = ((viewModel != null) ? viewModel.getSelectedIndex() : 0);

                    // At most one chip comes out checked. A selected index of 3 makes only
                    // typeChipThree true. Index 0, which is the value with no model, or any index
                    // outside 1 to 5 leaves all five chips unchecked.
                    typeChipFiveChecked = (viewModelSelectedIndex) == (5);
                    typeChipTwoChecked = (viewModelSelectedIndex) == (2);
                    typeChipThreeChecked = (viewModelSelectedIndex) == (3);
                    typeChipOneChecked = (viewModelSelectedIndex) == (1);
                    typeChipFourChecked = (viewModelSelectedIndex) == (4);
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // typing echoed back through setContent does not loop or reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, viewModelContent);
        }
        // The constructor's invalidateAll is the only code shown that sets 0x80. The watchers and
        // click listeners are therefore attached on the first pass, and again only after a later
        // invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            // The before, on and after hooks are null; the watcher is used only to forward text
            // changes to the inverse listener, which copies the text into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTextandroidTextAttrChanged);
            this.typeChipOne.setOnClickListener(this.typeChipOneCheckListener);
            this.typeChipTwo.setOnClickListener(this.typeChipTwoListener);
            this.typeChipThree.setOnClickListener(this.typeChipThreeListener);
            // typeChipFour receives typeChipOneListener, which carries position 4, so a click on
            // it selects index 4.
            this.typeChipFour.setOnClickListener(this.typeChipOneListener);
            this.typeChipFive.setOnClickListener(this.typeChipFiveListener);
            // The submit button receives contactChipListener, which carries position 6, so its
            // click calls updateImageUrls and not selectIndex.
            this.submitButton.setOnClickListener(contactChipListener);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, viewModelTitle);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.typeChipOne, typeChipOneChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.typeChipTwo, typeChipTwoChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.typeChipThree, typeChipThreeChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.typeChipFour, typeChipFourChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.typeChipFive, typeChipFiveChecked);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.submitButton.setEnabled(viewModelSubmittable);
        }
        if ((dirtyFlags & 0x99L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageNum, imageNumText);
        }
    }
    // Listeners
    @Override
    public final void onClick(int position, android.view.View callbackArg_0) {
        // Positions 1 to 5 pass the same number to selectIndex, the index that executeBindings
        // compares against each chip; position 6 calls updateImageUrls. Every case reads
        // mViewModel at click time and does nothing when it is null, and an unknown position does
        // nothing.
        switch(position) {
            case 1: {
                // viewModel
                PublishViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectIndex(1);
                }
                break;
            }
            case 2: {
                // viewModel
                PublishViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectIndex(2);
                }
                break;
            }
            case 3: {
                // viewModel
                PublishViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectIndex(3);
                }
                break;
            }
            case 4: {
                // viewModel
                PublishViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectIndex(4);
                }
                break;
            }
            case 5: {
                // viewModel
                PublishViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectIndex(5);
                }
                break;
            }
            case 6: {
                // viewModel
                PublishViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.updateImageUrls();
                }
                break;
            }
        }
    }
}
