/*
 * Lists coupons and cards to pick from for one booking. It reads the same keys that
 * ShopBookUserFragment puts in its coupon bundle. setupViewModel passes the mode, the shop and
 * service ids, the coupons and the selected time to CouponSelectViewModel, registers one binder
 * per item class, selects tab 1 and refreshes. Each CouponWrap response is turned into a mixed
 * item list by buildCouponItems and submitted to the adapter. Pull-to-refresh and the retry item
 * both call refresh again.
 */
package com.torberia.ar.modules.shop;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import recycler.MultiTypeAdapter;

import app.base.BaseFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.CouponCard;
import com.torberia.ar.modules.base.model.CouponWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ShopTime;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.coupon.vo.CouponSectionVO;
import com.torberia.ar.vo.BaseVO;
import com.torberia.ar.vo.EmptyVO;

import app.coupon.adapter.CouponAdapter;
import app.coupon.adapter.CouponCardAdapter;
import app.coupon.adapter.CouponSectionAdapter;
import app.coupon.adapter.CouponTypeAdapter;

import app.databinding.RefreshRecyclerBinding;

import java.util.List;

public class ShopCouponFragment extends BaseFragment<RefreshRecyclerBinding, CouponSelectViewModel> {
    MultiTypeAdapter couponAdapter;

    private void handleCoupons(ResourceData<CouponWrap> couponWrapResourceData) {
        // The refresh indicator stops on every response, whether it succeeded or not.
        binding.refreshLayout.finishRefresh();
        if (couponWrapResourceData.getStatus() == Status.SUCCESS) {
            // buildCouponItems turns the wrap into one flat list of mixed item types. The
            // registrations in setupViewModel decide how each type is drawn.
            List<Object> couponListNew = viewModel.buildCouponItems(couponWrapResourceData.getData());
            couponAdapter.submitList(couponListNew);
        } else {
            // Non-success statuses go to the base handleResource together with the adapter.
            handleResource(couponAdapter, couponWrapResourceData);
        }
    }

    private void onRetryClick(View view) {
        viewModel.refresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        viewModel.refresh();
    }


    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        Bundle bundle = getArguments();
        if (bundle != null) {
            Coupon couponC = bundle.getParcelable("SELECT_COUPON");
            Coupon originalCoupon = bundle.getParcelable("EDIT_COUPON");
            Coupon[] couponList = (Coupon[]) bundle.getParcelableArray("COUPONS");
            ShopTime shopTime = bundle.getParcelable("SHOP_TIME");
            // getLong yields 0 for a missing key. Both ids are then handed to setStartTime and
            // setEndTime as they stand.
            Long shopId = bundle.getLong("SHOP_ID");
            Long serviceId = bundle.getLong("SERVICE_ID");
            int mode = bundle.getInt("EDIT_TYPE");
            // The EDIT_TYPE mode from the arguments becomes the selected index.
            viewModel.setSelectedIndex(mode);
            viewModel.setStartTime(shopId);
            viewModel.setEndTime(serviceId);
            viewModel.setCouponData(couponList, couponC, originalCoupon);
            viewModel.setShopTime(shopTime);
        }
        viewModel.getCouponWrap().observe(this, this::handleCoupons);
        couponAdapter = new MultiTypeAdapter();
        couponAdapter.setEmptyItem(EmptyVO.ofCoupon());
        couponAdapter.setOnRetryClickListener(this::onRetryClick);
        // Each item class gets its own binder. Coupons use CouponAdapter in MODE_SELECT, and cards
        // use CouponCardAdapter constructed with true.
        couponAdapter.register(BaseVO.class, new CouponTypeAdapter());
        couponAdapter.register(CouponCard.class, new CouponCardAdapter(true));
        couponAdapter.register(Coupon.class, new CouponAdapter(CouponAdapter.MODE_SELECT));
        couponAdapter.register(CouponSectionVO.class, new CouponSectionAdapter());
        // The tab is set before the first refresh so that the first request uses tab 1.
        viewModel.setActiveTab(1);
        viewModel.refresh();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        int itemSize = getResources().getDimensionPixelSize(R.dimen.keyLine_3);
        binding.recyclerView.addItemDecoration(new BottomSpaceDecoration(itemSize));
        binding.recyclerView.setAdapter(couponAdapter);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Adds spacing below each item only. The spacing comes from keyLine_3.
     */
    static class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
        int spacing;

        public BottomSpaceDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.set(0, 0, 0, spacing);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_coupon;
    }
}
