/*
 * Abstract data-binding holder for the income level screen, with a bindable IncomeViewModel set
 * through setLevel. The constructor takes eight views and keeps five: three buttons, the list and
 * the header container; the hint text, toolbar and nothing text are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.modules.level.IncomeViewModel;

public abstract class LevelBinding extends ViewDataBinding {

    /**
     * Protected so the generated subclass can read it while binding.
     */
    @Bindable
    protected IncomeViewModel mLevel;
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final MaterialButton thirdButton;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout headerLayout;

    protected LevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
              MaterialButton firstButton, TextView hintText,
              MaterialButton secondButton, RecyclerView levelList,
              MaterialButton thirdButton, Toolbar toolbar,
              ConstraintLayout container, TextView nothingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        // Field names differ from parameter names: levelList is exposed as recyclerView and
        // container as headerLayout.
        this.recyclerView = levelList;
        this.thirdButton = thirdButton;
        this.headerLayout = container;
    }

    public abstract void setLevel(@Nullable IncomeViewModel level);
}
