/*
 * Lists balance records. setupViewModel creates the adapter and subscribes it to the view model's
 * balances LiveData, and each emitted list is submitted as it comes. initToolbar then attaches the
 * adapter with a custom divider decoration, so it must run after setupViewModel.
 */
package com.torberia.ar.modules.mine.account;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.BalanceModel;

import java.util.List;

import app.databinding.BaseRecyclerBinding;

import com.torberia.ar.modules.mine.adapter.BalanceDetailAdapter;

public class BalanceDetailFragment extends BaseFragment<BaseRecyclerBinding, BalanceDetailViewModel> {

    BalanceDetailAdapter balanceAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_balance_detail;
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();

        balanceAdapter = new BalanceDetailAdapter();

        viewModel.balances.observe(this, this::onBalanceChanged);
    }

    private void onBalanceChanged(List<BalanceModel> balanceList) {
        balanceAdapter.submitList(balanceList);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        binding.recyclerView.addItemDecoration(new BalanceDividerDecoration(requireContext()));
        binding.recyclerView.setAdapter(balanceAdapter);
    }

    /**
     * Reserves room under every row and draws a divider from marginLeft to the right edge under
     * each visible row except the last child on screen.
     */
    static class BalanceDividerDecoration extends RecyclerView.ItemDecoration {

        private final Rect tempRect = new Rect();
        private Drawable divider;
        private final int marginLeft;

        public BalanceDividerDecoration(Context context) {
            divider = context.getDrawable(R.drawable.line_divider);
            marginLeft = context.getResources().getDimensionPixelSize(R.dimen.balance_detail_margin_left);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Space is reserved under every row, including the last, but the last child gets no
            // divider, so a blank strip of divider height remains there.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            drawVertical(canvas, parent);
        }

        private void drawVertical(Canvas canvas, RecyclerView parent) {
            canvas.save();
            final int left;
            final int right;
            // With clipToPadding, drawing is clipped to the padded area and the right edge is the
            // inner padding edge; otherwise it extends to the full width. left serves only the
            // clip; dividers start at marginLeft.
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                canvas.clipRect(left, parent.getPaddingTop(), right,
                        parent.getHeight() - parent.getPaddingBottom());
            } else {
                right = parent.getWidth();
            }

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                parent.getDecoratedBoundsWithMargins(child, tempRect);
                // Adding translationY keeps the divider attached to a row while it animates. For
                // example, bottom 300 with a 2px drawable gives top 298.
                final int bottom = tempRect.bottom + Math.round(child.getTranslationY());
                final int top = bottom - divider.getIntrinsicHeight();
                // Skips the last child currently laid out, which is not necessarily the last item
                // in the adapter.
                if (i == childCount - 1) {
                    break;
                }
                divider.setBounds(marginLeft, top, right, bottom);
                divider.draw(canvas);
            }
            canvas.restore();
        }
    }
}
