/*
 * Drives a three-step progress screen from a PhotoStepViewModel. The model's step number picks
 * which step marker gets the current-step background and which markers and connecting lines are
 * selected. Its title, tip, image, button text and tip message fill the matching views, and two
 * buttons forward clicks to one shared listener. Setters and model property callbacks set bits in
 * mDirtyFlags; executeBindings takes and clears them, reads only the model values whose bits are
 * set, then writes only the affected views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;
import app.selftest.PhotoStepViewModel;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class SelfTestStepBinding extends SelfTestBaseBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views found by id fill slots 11 to 14; slot 0 is the root ConstraintLayout and slots 1
        // to 10 are cast to the remaining views in the constructor.
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.bg, 12);
        sViewsWithIds.put(com.torberia.ar.R.id.bottom, 13);
        sViewsWithIds.put(R.id.xx, 14);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Two final click wrappers, one per button, created once with source ids 2 and 1; onClick
     * tells them apart by that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public SelfTestStepBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover the indices 0 to 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SelfTestStepBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the model is observable, registered as field 0 by setModel.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (android.view.View) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.view.View) bindings[14]
            );
        // Clearing the tags of the views reached through mapBindings frees those tags; the root
        // then stores this binding through setRootTag.
        this.buttonView.setTag(null);
        this.tipTextView.setTag(null);
        this.imageView.setTag(null);
        this.stepTwoLine.setTag(null);
        this.stepThreeLine.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stepOneView.setTag(null);
        this.stepThreeView.setTag(null);
        this.stepTwoView.setTag(null);
        this.subTitleTextView.setTag(null);
        this.nextBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new PositionClickListener(this, 2);
        mCallback6 = new PositionClickListener(this, 1);
        // Must come after both callbacks exist, since the first full pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so it alone refreshes each view;
                // for instance 0x100 & 0x105 is nonzero, so all step markers are redrawn.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 61 routes to setClickListener and 130 to setModel; any other id returns false, so the
        // caller knows this layout ignores it.
        boolean variableSet = true;
            if (61 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (130 == variableId) {
                setModel((PhotoStepViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Bit 0x2 appears in no mask of executeBindings: onClick reads clickListener at click time, so
     * swapping the listener needs no view update.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    /**
     * Sets bit 0x1, which every read mask includes, so all model-derived views refresh; a null
     * model leaves each value at its default, with null text and step 0.
     */
    @Override
    public void setModel(@Nullable PhotoStepViewModel Model) {
        // Registers the new model as local field 0 so its property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; other ids return false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((PhotoStepViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to the dirty bit listed in the flag mapping, with fieldId 0 meaning
     * the whole model. Example: fieldId 44 sets 0x10, which matches only the 0x111 mask, so the
     * next pass reloads the image and nothing else.
     */
    private boolean onModelChanged(PhotoStepViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 111: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 112: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 44: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 32: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 116: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 11: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        // Unrecognised property ids return false, so no rebind is scheduled for them.
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from mCallback6 on nextBtn and source 2 from mCallback7 on buttonView.
        // Both reach the same clickListener with callbackArg_0, so that view is the listener's
        // only way to tell them apart. A null listener makes either click a no-op.
        switch(sourceId) {
            case 1: {
                // clickListener
                android.view.View.OnClickListener clickListenerLocal = clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListenerLocal) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListenerLocal.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener
                android.view.View.OnClickListener clickListenerLocal = clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListenerLocal) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListenerLocal.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during this pass set fresh bits and
        // schedule another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null or a value's bits are clear: step 0 makes
        // all three step comparisons false.
        int stepInt = 0;
        android.graphics.drawable.Drawable stepOneViewAndroidGraphicsDrawableDrawableNullstepOneViewGetContextR2attrDrawableSelfTestCurStepBgStepOneViewGetContextR2attrDrawableSelfTestStepSelectorAndroidGraphicsDrawableDrawableNull = null;
        boolean modelStepAtLeast2 = false;
        java.lang.String modelTipMessage = null;
        android.graphics.drawable.Drawable stepTwoViewAndroidGraphicsDrawableDrawableNullstepTwoViewGetContextR2attrDrawableSelfTestCurStepBgStepTwoViewGetContextR2attrDrawableSelfTestStepSelectorAndroidGraphicsDrawableDrawableNull = null;
        android.graphics.drawable.Drawable stepThreeViewAndroidGraphicsDrawableDrawableNullstepThreeViewGetContextR2attrDrawableSelfTestCurStepBgStepThreeViewGetContextR2attrDrawableSelfTestStepSelectorAndroidGraphicsDrawableDrawableNull = null;
        android.text.SpannableString modelTipText = null;
        boolean modelStepEquals3 = false;
        java.lang.String modelButtonText = null;
        java.lang.String modelCurrentImage = null;
        java.lang.String modelTitleText = null;
        PhotoStepViewModel model = this.model;
        boolean modelStepEquals2 = false;
        boolean modelStepEquals1 = false;

        // 0x1fd is every bit from 0x1 to 0x100 except 0x2, the listener bit that no view reads.
        if ((dirtyFlags & 0x1fdL) != 0) {

            if ((dirtyFlags & 0x141L) != 0) {
                if (model != null) {
                    // read model.buttonText
                    modelButtonText = model.getButtonText();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (model != null) {
                    // read model.currentImage
                    modelCurrentImage = model.getCurrentImage();
                }
            }
            // Entered for bits 0x1, 0x4 or 0x100. Only the exact values 1, 2 and 3 match a
            // comparison; any other step, such as 0 or 4, leaves every marker on the plain
            // selector background.
            if ((dirtyFlags & 0x105L) != 0) {

                if (model != null) {
                    // read model.step
                    stepInt = model.getStep();
                }


                // read model.step == 3
                modelStepEquals3 = (stepInt) == (3);
                // read model.step == 1
                modelStepEquals1 = (stepInt) == (1);
                // read model.step == 2
                modelStepEquals2 = (stepInt) == (2);
            // Bits 0x200 to 0x10000 record which side of each step test was taken. They are set
            // only on the local copy, so they never reach mDirtyFlags or any mask below.
            if((dirtyFlags & 0x105L) != 0) {
                if(modelStepEquals3) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x105L) != 0) {
                if(modelStepEquals1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x105L) != 0) {
                if(modelStepEquals2) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }

                // read step == 3 ? @drawable/self_test_cur_step_bg : @drawable/self_test_step_selector
                stepThreeViewAndroidGraphicsDrawableDrawableNullstepThreeViewGetContextR2attrDrawableSelfTestCurStepBgStepThreeViewGetContextR2attrDrawableSelfTestStepSelectorAndroidGraphicsDrawableDrawableNull = ((modelStepEquals3) ? (AppCompatResources.getDrawable(stepThreeView.getContext(), R.drawable.self_test_cur_step_bg)) : (AppCompatResources.getDrawable(stepThreeView.getContext(), R.drawable.self_test_step_selector)));
                // read step == 1 ? @drawable/self_test_cur_step_bg : @drawable/self_test_step_selector
                stepOneViewAndroidGraphicsDrawableDrawableNullstepOneViewGetContextR2attrDrawableSelfTestCurStepBgStepOneViewGetContextR2attrDrawableSelfTestStepSelectorAndroidGraphicsDrawableDrawableNull = ((modelStepEquals1) ? (AppCompatResources.getDrawable(stepOneView.getContext(), R.drawable.self_test_cur_step_bg)) : (AppCompatResources.getDrawable(stepOneView.getContext(), R.drawable.self_test_step_selector)));
                // read step == 2 ? @drawable/self_test_cur_step_bg : @drawable/self_test_step_selector
                stepTwoViewAndroidGraphicsDrawableDrawableNullstepTwoViewGetContextR2attrDrawableSelfTestCurStepBgStepTwoViewGetContextR2attrDrawableSelfTestStepSelectorAndroidGraphicsDrawableDrawableNull = ((modelStepEquals2) ? (AppCompatResources.getDrawable(stepTwoView.getContext(), R.drawable.self_test_cur_step_bg)) : (AppCompatResources.getDrawable(stepTwoView.getContext(), R.drawable.self_test_step_selector)));
            }
            // tipText is read as a SpannableString and handed to tipTextView as is.
            if ((dirtyFlags & 0x121L) != 0) {

                if (model != null) {
                    // read model.tipText
                    modelTipText = model.getTipText();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                if (model != null) {
                    // read model.titleText
                    modelTitleText = model.getTitleText();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                if (model != null) {
                    // read model.tipMessage
                    modelTipMessage = model.getTipMessage();
                }
            }
        }
        // True only for step 2 or 3, so the second line and marker stay selected once the third
        // step is reached; it uses the comparisons made in the 0x105 block above.
        if ((dirtyFlags & 0x105L) != 0) {
            // read model.step == 2 ? true : model.step == 3
            modelStepAtLeast2 = modelStepEquals2 || modelStepEquals3;
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on full invalidation: it attaches both click wrappers and selects
            // stepOneView, which no step change later deselects.
            this.buttonView.setOnClickListener(mCallback7);
            this.stepOneView.setSelected(true);
            this.nextBtn.setOnClickListener(mCallback6);
        }
        // buttonView carries tipMessage, not buttonText; buttonText goes to nextBtn further down.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.buttonView, modelTipMessage);
            BindingAdapters.setInvisibleUnlessText(this.buttonView, modelTipMessage);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.tipTextView, modelTipText);
        }
        // Only the image path varies; the other bindImage arguments are fixed.
        if ((dirtyFlags & 0x111L) != 0) {
            BindingAdapters.bindImage(this.imageView, modelCurrentImage, false, null, 0f, null);
        }
        // Worked example, step 2: stepTwoView gets self_test_cur_step_bg and is selected,
        // stepOneView and stepThreeView get self_test_step_selector, and stepTwoLine is selected
        // while stepThreeLine is not. At step 3 the current-step background moves to
        // stepThreeView, and both lines plus the second and third markers are selected. Each step
        // change reloads the drawables from each view's own context.
        if ((dirtyFlags & 0x105L) != 0) {
            this.stepTwoLine.setSelected(modelStepAtLeast2);
            this.stepThreeLine.setSelected(modelStepEquals3);
            ViewBindingAdapter.setBackground(this.stepOneView, stepOneViewAndroidGraphicsDrawableDrawableNullstepOneViewGetContextR2attrDrawableSelfTestCurStepBgStepOneViewGetContextR2attrDrawableSelfTestStepSelectorAndroidGraphicsDrawableDrawableNull);
            ViewBindingAdapter.setBackground(this.stepThreeView, stepThreeViewAndroidGraphicsDrawableDrawableNullstepThreeViewGetContextR2attrDrawableSelfTestCurStepBgStepThreeViewGetContextR2attrDrawableSelfTestStepSelectorAndroidGraphicsDrawableDrawableNull);
            this.stepThreeView.setSelected(modelStepEquals3);
            ViewBindingAdapter.setBackground(this.stepTwoView, stepTwoViewAndroidGraphicsDrawableDrawableNullstepTwoViewGetContextR2attrDrawableSelfTestCurStepBgStepTwoViewGetContextR2attrDrawableSelfTestStepSelectorAndroidGraphicsDrawableDrawableNull);
            this.stepTwoView.setSelected(modelStepAtLeast2);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.subTitleTextView, modelTitleText);
        }
        // Bits 0x1, 0x40 or 0x100 refresh nextBtn; a null model gives it null text.
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.nextBtn, modelButtonText);
            BindingAdapters.setGoneUnlessText(this.nextBtn, modelButtonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): model.step
        flag 3 (0x8L): model.titleText
        flag 4 (0x10L): model.currentImage
        flag 5 (0x20L): model.tipText
        flag 6 (0x40L): model.buttonText
        flag 7 (0x80L): model.tipMessage
        flag 8 (0x100L): null
        flag 9 (0x200L): model.step == 1 ? @drawable/self_test_cur_step_bg : @drawable/self_test_step_selector
        flag 10 (0x400L): model.step == 1 ? @drawable/self_test_cur_step_bg : @drawable/self_test_step_selector
        flag 11 (0x800L): model.step == 3 ? @drawable/self_test_cur_step_bg : @drawable/self_test_step_selector
        flag 12 (0x1000L): model.step == 3 ? @drawable/self_test_cur_step_bg : @drawable/self_test_step_selector
        flag 13 (0x2000L): model.step == 2 ? @drawable/self_test_cur_step_bg : @drawable/self_test_step_selector
        flag 14 (0x4000L): model.step == 2 ? @drawable/self_test_cur_step_bg : @drawable/self_test_step_selector
        flag 15 (0x8000L): model.step == 2 ? true : model.step == 3
        flag 16 (0x10000L): model.step == 2 ? true : model.step == 3
    flag mapping end*/
}
