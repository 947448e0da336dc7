/*
 * Abstract holder of the photo-step screen's views and of two bindable values, a click listener
 * and a PhotoStepViewModel, which a concrete subclass receives through setClickListener and
 * setModel. The constructor receives fourteen views and keeps ten of them; bg, bottom, toolbar and
 * xx are dropped. Parameter names match the fields they fill, so each kept view lands in the field
 * of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.selftest.PhotoStepViewModel;

/**
 * Base of the photo-step screen's binding: the three-step header, the sample or taken photo, the
 * caution text and the two buttons, with a bindable click listener and PhotoStepViewModel.
 */
public abstract class SelfTestBaseBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * The model is held the same way. The subclass decides whether to observe it.
     */
    @Bindable
    protected PhotoStepViewModel model;
    @NonNull
    public final MaterialButton buttonView;
    @NonNull
    public final TextView tipTextView;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final View stepTwoLine;
    @NonNull
    public final View stepThreeLine;
    @NonNull
    public final TextView stepOneView;
    @NonNull
    public final TextView stepThreeView;
    @NonNull
    public final TextView stepTwoView;
    @NonNull
    public final TextView subTitleTextView;
    @NonNull
    public final MaterialButton nextBtn;

    /**
     * Only the first three arguments go to ViewDataBinding. localFieldCount sets how many
     * observables the subclass may register.
     */
    protected SelfTestBaseBinding(Object bindingComponent, View root, int localFieldCount, ShapeableImageView bg,
                                  View bottom, MaterialButton buttonView, TextView tipTextView, ShapeableImageView imageView,
                                  View stepTwoLine, View stepThreeLine, TextView stepOneView, TextView stepThreeView,
                                  TextView stepTwoView, TextView subTitleTextView, Toolbar toolbar, MaterialButton nextBtn, View xx) {
        super(bindingComponent, root, localFieldCount);
        // The four views that are not kept stay reachable only by searching from the root view.
        this.buttonView = buttonView;
        this.tipTextView = tipTextView;
        this.imageView = imageView;
        this.stepTwoLine = stepTwoLine;
        this.stepThreeLine = stepThreeLine;
        this.stepOneView = stepOneView;
        this.stepThreeView = stepThreeView;
        this.stepTwoView = stepTwoView;
        this.subTitleTextView = subTitleTextView;
        this.nextBtn = nextBtn;
    }

    /**
     * These two setters are the only way data enters the binding. The fields they fill are
     * protected and are read by the subclass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setModel(@Nullable PhotoStepViewModel model);
}
