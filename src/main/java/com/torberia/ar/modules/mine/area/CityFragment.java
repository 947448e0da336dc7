/*
 * This is the second step of the location picker. It lists the cities of the state it receives
 * under "LOCATION_STATE" and, on a tap, returns both the chosen city and that state. The result
 * goes into the previous back-stack entry under "AREA" before navigating up, which lands on
 * AreaFragment, and AreaFragment relays it onward.
 */
package com.torberia.ar.modules.mine.area;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.databinding.FragmentAreaBinding;
import com.torberia.ar.modules.base.BaseFragment;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.Address;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.base.utils.DensityUtils;
import app.login.ui.ListDividerDecoration;
import com.torberia.ar.modules.base.viewmodel.BaseViewModel;
import com.torberia.ar.modules.mine.adapter.LocationAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityFragment extends BaseFragment<FragmentAreaBinding, BaseViewModel> implements OnItemClickListener<Address.Area> {

    LocationAdapter adapter;

    Address.State state;

    Address.City city;

    @Override
    public void initData() {
        super.initData();
        adapter = new LocationAdapter(this);
        // The arguments must carry "LOCATION_STATE", because initView reads state and a missing
        // argument fails there.
        state = getArguments().getParcelable("LOCATION_STATE");
    }

    @Override
    public void initView() {
        super.initView();
        binding.recyclerView.addItemDecoration(new XXDividerItemDecoration());
        binding.recyclerView.setAdapter(adapter);
        List<Address.City> data = new ArrayList<>(state.getCity());
        adapter.submitList(data);
    }

    @Override
    public void onItemClick(View view, Address.Area entity) {
        city = (Address.City) entity;
        Bundle bundle = new Bundle();
        bundle.putParcelable("LOCATION_CITY", city);
        bundle.putParcelable("LOCATION_STATE", state);
        // The result is saved before navigateUp so that it is waiting for AreaFragment when that
        // fragment becomes current.
        savePreviousBackStackEntry("AREA", bundle);
        navigateUp();
    }

    @Override
    public void onDestroyView() {
        binding.recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * This divider's left edge is fixed at 16dp instead of the parent's left padding. Its right
     * edge honours the parent's right padding only when clipToPadding is set.
     */
    public static class XXDividerItemDecoration extends ListDividerDecoration {

        /**
         * The same Rect is reused for every child to avoid allocating while drawing.
         */
        private final Rect mBounds = new Rect();

        public XXDividerItemDecoration() {
            super(ContextHolder.getContext());
        }

        @Override
        protected void drawVertical(Canvas c, RecyclerView parent) {
            // save and restore bracket the clipRect, so the clip does not leak into later drawing
            // on the same canvas.
            c.save();
            final int left;
            final int right;
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                c.clipRect(left, parent.getPaddingTop(), right,
                        parent.getHeight() - parent.getPaddingBottom());
            } else {
                right = parent.getWidth();
            }

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // Adding translationY keeps dividers on their rows while the rows animate. For
                // example, a bounds bottom of 300 with a translationY of 0.4 gives a bottom of
                // 300, and a divider 2px tall then spans 298 to 300.
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(DensityUtils.dp2px(16), top, right, bottom);
                divider.draw(c);
            }
            c.restore();
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_area;
    }
}
