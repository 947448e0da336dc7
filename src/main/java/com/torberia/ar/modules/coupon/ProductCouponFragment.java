/*
 * Shows the coupons that can be applied to a product. Fragment arguments supply a preselected
 * coupon, a list of excluded ids and an array of SKUs, and all of these go to the view model. The
 * view model's coupon result is then flattened into one adapter list. Valid coupons come first and
 * invalid ones after; any coupon flagged as excluded is dropped from both groups. The adapter is
 * built in setupViewModel and attached to the RecyclerView in initToolbar, so it must exist by the
 * time initToolbar runs.
 */
package com.torberia.ar.modules.coupon;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.CouponWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.SkuInfo;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.vo.EmptyVO;

import app.coupon.CouponSelectViewModel;

import app.coupon.adapter.CouponAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import recycler.MultiTypeAdapter;

import app.databinding.RefreshListBinding7;

public class ProductCouponFragment extends BaseFragment<RefreshListBinding7, CouponSelectViewModel> {

    MultiTypeAdapter adapter;

    /**
     * The refresh spinner is stopped on every result, including failures. Only SUCCESS builds a
     * list here; every other status goes to handleResource together with the adapter.
     */
    private void showCoupons(ResourceData<CouponWrap> resource) {
        binding.refreshLayout.finishRefresh();
        if (resource.getStatus() == Status.SUCCESS) {
            CouponWrap couponWrap = resource.getData();
            List<Object> couponList = new ArrayList<>();
            List<Coupon> coupons = couponWrap.getValidCoupon();
            // Testing for null in the loop condition makes a missing list add no items instead of
            // throwing.
            for (int i = 0; coupons != null && i < coupons.size(); i++) {
                Coupon item = coupons.get(i);
                // An isExcluded value of 1 skips the coupon, so it never reaches the adapter.
                if (item.getIsExcluded() == 1) {
                    continue;
                }

                // A coupon is pre-checked by matching its id against the view model's coupon. For
                // example, if the preselected coupon has id 7, the valid coupon with id 7 is
                // checked. With no preselected coupon, nothing is checked.
                if (viewModel.getCoupon() != null && item.getId() == viewModel.getCoupon().getId()) {
                    item.setChecked(true);
                }
                // Status 1 marks items from the valid list and 2 marks items from the invalid
                // list. This lets both groups share one list and one registered item type.
                item.setStatus(1);
                couponList.add(item);
            }

            // Invalid coupons are appended after all valid ones and are never pre-checked.
            coupons = couponWrap.getInvalidCoupon();
            for (int i = 0; coupons != null && i < coupons.size(); i++) {
                Coupon item = coupons.get(i);
                if (item.getIsExcluded() == 1) {
                    continue;
                }
                item.setStatus(2);
                couponList.add(item);
            }
            // The whole list is submitted at once, replacing what the adapter showed before.
            adapter.submitList(couponList);
        } else {
            handleResource(adapter, resource);
        }
    }

    /**
     * The retry path makes the same setSkuInfos call that ends setupViewModel. The clicked view is
     * not used.
     */
    private void onSkuClicked(SkuInfo[] skuInfos, View v) {
        viewModel.setSkuInfos(skuInfos);
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        Bundle bundle = getArguments();
        // With no arguments, the excluded ids and the preselected coupon are never set on the view
        // model.
        if (bundle != null) {
            Coupon coupon = bundle.getParcelable("PRODUCT_COUPON");
            int[] excludedIds = bundle.getIntArray("COUPON_IDS");
            viewModel.setExcludedIds(excludedIds);
            viewModel.setCoupon(coupon);
        }
        viewModel.getCouponWrap().observe(this, this::showCoupons);
        // Once the bundle has been parcelled the array comes back as a Parcelable[]: copied, not cast.
        Parcelable[] skus = bundle == null ? null : bundle.getParcelableArray("PRODUCT_SKU");
        // The result stays null when the key is absent. Arrays.copyOf throws ArrayStoreException
        // if an element is not a SkuInfo. Assigning once keeps skuInfos effectively final so the
        // retry lambda can capture it.
        SkuInfo[] skuInfos = skus == null ? null : Arrays.copyOf(skus, skus.length, SkuInfo[].class);
        adapter = new MultiTypeAdapter();
        adapter.setEmptyData(EmptyVO.ofCoupon());
        adapter.setOnRetryClickListener(v -> onSkuClicked(skuInfos, v));
        // Coupon items are drawn by a CouponAdapter in MODE_USE.
        adapter.register(Coupon.class, new CouponAdapter(CouponAdapter.MODE_USE));
        // The category is set before setSkuInfos. That call comes last, after the excluded ids,
        // coupon and category are already on the view model.
        viewModel.setCate(2);
        //加载可用优惠券
        viewModel.setSkuInfos(skuInfos);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // A keyLine_3-sized gap goes under each row. The decoration is added here, alongside
        // attaching the adapter.
        binding.recyclerView.addItemDecoration(new BottomSpaceDecoration(getResources().getDimensionPixelSize(R.dimen.keyLine_3)));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_coupon;
    }

    /**
     * Puts a fixed pixel gap below every item, the last one included, and no offset on the other
     * three sides.
     */
    static class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

        int spacing;

        public BottomSpaceDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The arguments are left, top, right and bottom, so only the bottom edge gets the
            // spacing.
            outRect.set(0, 0, 0, spacing);
        }
    }
}
