/*
 * A CoordinatorLayout behaviour that binds a child view to any RecyclerView sibling. When that
 * RecyclerView changes, the parent calls onDependentViewChanged, and the child copies its vertical
 * translation so the two move together.
 */
package com.torberia.ar.modules.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.Logger;

public class SampleBehavior extends CoordinatorLayout.Behavior<View> {

    public SampleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 返回true时，child依赖于dependency（RecyclerView）的变化
     */
    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Any RecyclerView in the same CoordinatorLayout qualifies, not one picked by id.
        return dependency instanceof RecyclerView;
    }

    /**
     * 当依赖的View（RecyclerView）变化时调用，child跟随其纵向平移
     */
    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        Logger.debug("onDependentViewChanged");
        child.setTranslationY(dependency.getTranslationY());
        // Returning true tells the parent that the child's position changed.
        return true;
    }
}
