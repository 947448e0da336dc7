/*
 * Shows one category of the user's coupons with pull-to-refresh. The category arrives in the
 * arguments from getInstance and is handed to CouponViewModel, which requests the list. Every
 * request outcome posts a CouponEvent.coupon event, and handleEvent then shows either the coupons
 * or an empty placeholder and ends the refresh animation. Tapping a coupon opens the shop map,
 * flagged as coming from coupons.
 */
package com.torberia.ar.modules.mine.coupon;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torberia.ar.R;
import com.torberia.ar.databinding.FragmentCouponBinding;
import com.torberia.ar.modules.base.BaseFragment;
import com.torberia.ar.modules.base.adapter.EmptyAdapter;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.base.utils.BundleBuilder;
import com.torberia.ar.modules.mine.adapter.CouponAdapter;
import com.torberia.ar.modules.network.event.base.BaseEvent;

public class CouponFragment extends BaseFragment<FragmentCouponBinding, CouponViewModel> implements OnItemClickListener<Coupon> {

    CouponAdapter adapter;

    static public CouponFragment getInstance(int cate) {

        Bundle bundle = new Bundle();
        bundle.putInt("COUPON_CATE", cate);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new CouponAdapter(this);
        viewModel.getEvent().observe(this, this::handleEvent);
        // getArguments is null unless the fragment came from getInstance, so any other way of
        // creating it crashes here.
        int status = getArguments().getInt("COUPON_CATE");
        viewModel.setCate(status);
        viewModel.requestCoupon();
    }

    private void handleEvent(BaseEvent baseEvent) {

        // Events with other actions are ignored.
        if (baseEvent.getAction() == CouponEvent.coupon) {
            if (ListUtils.isEmpty(viewModel.getCoupon())) {
                // Swapping adapters lets the placeholder layout fill the list. A failed request
                // leaves the view model's list unchanged, so the previous coupons reappear.
                binding.recyclerView.setAdapter(new EmptyAdapter(R.layout.item_empty_common));
            } else {
                binding.recyclerView.setAdapter(adapter);
                adapter.submitList(viewModel.getCoupon());
            }
            // This runs in both branches, so the refresh indicator stops whether or not coupons
            // arrived.
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh re-requests with the same category and excluded ids.
                viewModel.requestCoupon();
            }
        });
        int padding = getResources().getDimensionPixelSize(R.dimen.keyLine_3);

        binding.recyclerView.addItemDecoration(new XXDividerItemDecoration(padding));
        // The adapter is set before any data arrives, and handleEvent may later replace it with
        // the empty adapter and back again.
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, Coupon entity) {
        Bundle bundle = new BundleBuilder()
                .putBoolean("FROM_COUPON", true)
                .getBundle();
        navigate(R.id.shop_map_fragment, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void onPageStart() {

    }

    @Override
    protected void onPageEnd() {

    }

    /**
     * Adds spacing below every item, including the last one, and nothing on the other sides.
     */
    static class XXDividerItemDecoration extends RecyclerView.ItemDecoration {
        int spacing;

        public XXDividerItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            outRect.set(0, 0, 0, spacing);
        }
    }
}
