/*
 * Binds a screen that has three MaterialButtons acting as page selectors for an IncomeViewModel,
 * plus a toolbar, a top bar, two text views and a RecyclerView. setLevel registers the model as
 * observed local field 0, so its change notices come back through onFieldChange and
 * onLevelChanged, which set dirty bits and ask for a rebind. executeBindings reads the model's
 * page and gives the matching button one color resource and the other two another. Each button's
 * click goes through a PositionClickListener carrying 1, 2 or 3 to onClick, which asks the model
 * for that page.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.level.IncomeViewModel;

import app.ui.click.PositionClickListener;

public class LevelListBinding extends LevelBinding implements
        PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @NonNull
    private final CoordinatorLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.top_bar, 5);
        sViewsWithIds.put(R.id.type, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }

    // dirty flags of the pending bindings
    private long mDirtyFlags = -1L;

    public LevelListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 0x1 marks a wholly changed model and 0x2 a page change. Returning true lets
     * ViewDataBinding schedule a rebind; any other property id returns false and is ignored.
     */
    private boolean onLevelChanged(IncomeViewModel Level, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 120: the page property changed
        if (fieldId == 120) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int requestCode, android.view.View viewClicked) {
        IncomeViewModel level = this.mLevel;
        // The request code equals the number each listener was built with, and executeBindings
        // attaches clickListener1 to firstButton, so firstButton requests page 1, and so on. With
        // no model set, a click does nothing, and the clicked view is not used.
        switch (requestCode) {
            case 2: {
                // level != null
                boolean levelJavaLangObjectNull = (level) != (null);
                if (levelJavaLangObjectNull) {
                    level.requestPage(2);
                }
                break;
            }
            case 1: {
                // level != null
                boolean levelJavaLangObjectNull = (level) != (null);
                if (levelJavaLangObjectNull) {
                    level.requestPage(1);
                }
                break;
            }
            case 3: {
                // level != null
                boolean levelJavaLangObjectNull = (level) != (null);
                if (levelJavaLangObjectNull) {
                    level.requestPage(3);
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4, which still falls inside the 0x7 mask. A full rebind therefore
            // recolors the buttons and also attaches the click listeners, which no other bit does.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 130 returns false, so the caller knows the value was not taken.
        if (130 == variableId) {
            setLevel((IncomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLevel(@Nullable IncomeViewModel Level) {
        // Moves the observation in slot 0 to the new model before storing it, so later changes to
        // the previous model no longer mark this binding dirty; a null model simply ends
        // observation.
        updateRegistration(0, Level);
        this.mLevel = Level;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while the rest
        // of this method runs sets fresh bits and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int firstButtonColor = 0;
        int secondButtonColor = 0;
        int thirdButtonColor = 0;
        IncomeViewModel level = this.mLevel;

        // Any of bits 0x1, 0x2 or 0x4 recomputes all three colors. For example, page 2 makes only
        // the page-2 test true, so secondButton gets color_14A767 and the other two get
        // color_666666; with no model the page reads as 0 and no button is highlighted.
        if ((dirtyFlags & 0x7L) != 0) {
            // read level.page
            int levelPage = 0;
            if (level != null) {
                levelPage = level.getPage();
            }

            // read level.page == 1
            boolean levelPageInt1Flag = (levelPage) == (1);
            // read level.page == 3
            boolean levelPageInt3Flag = (levelPage) == (3);
            // read level.page == 2
            boolean levelPageInt2Flag = (levelPage) == (2);
            if ((dirtyFlags & 0x7L) != 0) {
                if (levelPageInt1Flag) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (levelPageInt3Flag) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (levelPageInt2Flag) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // the button of the current page is highlighted
            firstButtonColor = levelPageInt1Flag ? ViewDataBinding.getColorFromResource(firstButton, R.color.color_14A767) : ViewDataBinding.getColorFromResource(firstButton, R.color.color_666666);
            thirdButtonColor = levelPageInt3Flag ? ViewDataBinding.getColorFromResource(thirdButton, R.color.color_14A767) : ViewDataBinding.getColorFromResource(thirdButton, R.color.color_666666);
            secondButtonColor = levelPageInt2Flag ? ViewDataBinding.getColorFromResource(secondButton, R.color.color_14A767) : ViewDataBinding.getColorFromResource(secondButton, R.color.color_666666);
        }
        // Only invalidateAll sets 0x4, so the listeners are attached on a full rebind and left
        // alone on model or page changes; the same three listener objects serve for the binding's
        // whole life.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstButton.setOnClickListener(clickListener1);
            this.secondButton.setOnClickListener(clickListener2);
            this.thirdButton.setOnClickListener(clickListener3);
        }
        // The colors are applied under the same mask that computed them; outside it the locals
        // stay 0 and are not used.
        if ((dirtyFlags & 0x7L) != 0) {
            this.firstButton.setTextColor(firstButtonColor);
            this.secondButton.setTextColor(secondButtonColor);
            this.thirdButton.setTextColor(thirdButtonColor);
        }
    }

    private LevelListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field reserves observation slot 0 for the model. Slots 1 to 3 are the buttons,
        // which are not in sViewsWithIds; mapBindings finds them through their view tags, and
        // those tags are cleared below once the views are captured.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[1]
                , (TextView) bindings[7]
                , (MaterialButton) bindings[2]
                , (RecyclerView) bindings[8]
                , (MaterialButton) bindings[3]
                , (Toolbar) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[6]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener3 = new PositionClickListener(this, 3);
        // Each listener carries its page number as request code. All three exist before
        // invalidateAll, whose rebind attaches them.
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onLevelChanged((IncomeViewModel) object, fieldId);
        }
        return false;
    }

}
