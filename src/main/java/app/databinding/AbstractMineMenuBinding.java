/*
 * Declares the view fields and bindable state of the mine menu card, for a subclass to fill. The
 * constructor stores the views it is given and passes the component, root and local field count to
 * ViewDataBinding. setLevel and setExpanded are abstract, so how level and expanded change the
 * views is decided by the implementation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_mine_menu: the mine tab's menu card with four entries, an expand row, and three
 * more entries in the expandable section. level is the user's level (0 logged out), expanded
 * whether the section is open.
 */
public abstract class AbstractMineMenuBinding extends ViewDataBinding {
    /**
     * firstItem to fourthItem are the four entries always shown, and fifthItem to seventhItem are
     * the three inside expandContent.
     */
    @NonNull
    public final View firstItem;
    @NonNull
    public final View secondItem;
    @NonNull
    public final View thirdItem;
    @NonNull
    public final View fourthItem;
    @NonNull
    public final View expandItem;
    @NonNull
    public final View expandArrow;
    @NonNull
    public final View expandContent;
    @NonNull
    public final View fifthItem;
    @NonNull
    public final View sixthItem;
    @NonNull
    public final View seventhItem;
    /**
     * mLevel and mExpanded are written only by the subclass's setters.
     */
    @Bindable
    protected int mLevel;
    @Bindable
    protected boolean mExpanded;

    /**
     * Views are stored in parameter order. A caller that swaps two View arguments still compiles
     * but wires the wrong entry, so the order must match the layout.
     */
    protected AbstractMineMenuBinding(Object bindingComponent, View root, int localFieldCount, View firstItem,
                                      View secondItem, View thirdItem, View fourthItem, View expandItem,
                                      View expandArrow, View expandContent, View fifthItem, View sixthItem,
                                      View seventhItem) {
        super(bindingComponent, root, localFieldCount);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.expandItem = expandItem;
        this.expandArrow = expandArrow;
        this.expandContent = expandContent;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
    }

    public abstract void setLevel(int level);

    public abstract void setExpanded(boolean expanded);
}
