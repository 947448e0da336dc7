/*
 * Holds typed references to a single-choice question row. The constructor receives five views and
 * keeps four of them, so only the layout root, divider, radio group and title label are reachable
 * from a subclass or holder.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_apply_question_single: a question's title over the radio group of its options.
 */
public abstract class RadioGroupBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final View divider;
    @NonNull
    public final RadioGroup contentList;
    @NonNull
    public final TextView titleView;

    /**
     * line is stored as divider and titleLabel as titleView. titleStar is accepted but not kept.
     */
    protected RadioGroupBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout layoutRoot,
                                    View line, RadioGroup radioGroup, TextView titleLabel, TextView titleStar) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.divider = line;
        this.contentList = radioGroup;
        this.titleView = titleLabel;
    }
}
