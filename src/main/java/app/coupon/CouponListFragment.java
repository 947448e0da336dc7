/*
 * Shows one category of the user's unexpired service cards and cash coupons in a pull-to-refresh
 * list. The category from the newInstance arguments is stored in CouponPageViewModel in
 * setupViewModel. onResume, pull-to-refresh, the retry button and a RefreshViewModel signal scoped
 * to the parent fragment all call refresh. onCouponsLoaded rebuilds the whole list from each
 * result. The adapter is created in setupViewModel and attached in initToolbar, so setupViewModel
 * must run first.
 */
package app.coupon;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.coupon.adapter.CouponAdapter;
import app.coupon.adapter.CouponCardAdapter;
import app.coupon.adapter.CouponTypeAdapter;
import app.databinding.ListBinding2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.CouponCard;
import com.torberia.ar.modules.base.model.CouponWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.vo.BaseVO;
import com.torberia.ar.vo.EmptyVO;
import com.torberia.ar.vo.LineVO;

import java.util.ArrayList;
import java.util.List;

import recycler.MultiTypeAdapter;

public class CouponListFragment extends BaseFragment<ListBinding2, CouponPageViewModel> {

    private MultiTypeAdapter adapter;

    private RefreshViewModel refreshViewModel;

    /**
     * The "COUPON_CATE" argument is read back in setupViewModel. A value of 2 puts coupon rows in
     * checked-select mode.
     */
    public static CouponListFragment newInstance(int cate) {

        Bundle bundle = new Bundle();
        bundle.putInt("COUPON_CATE", cate);
        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void onCouponsLoaded(ResourceData<CouponWrap> wrapResource) {
        // The refresh animation is closed for every result, whether it succeeded or failed.
        binding.refreshLayout.finishRefresh();
        if (wrapResource.getStatus() == Status.SUCCESS) {

            // Items mix BaseVO section titles, CouponCard rows, a LineVO spacer and Coupon rows.
            // The adapter picks each row's binder by the item's class.
            List<Object> items = new ArrayList<>();
            List<CouponCard> cards = wrapResource.getData().getValidCard();
            List<Coupon> coupons = wrapResource.getData().getValidCoupon();

            if (ListUtils.isNotEmpty(cards)) {
                BaseVO cardTitle = new BaseVO();
                // Group id 1 marks the card section, and group id 2 marks the coupon section.
                cardTitle.setVoGroupId(1L);
                cardTitle.setText("服务卡");
                cardTitle.setIcon(R.drawable.coupon_type_icon_card);
                items.add(cardTitle);
                // Only entries whose expiry is strictly after now are kept. A card expiring
                // exactly at current is dropped. The title and spacer are still added when every
                // card has expired.
                long current = System.currentTimeMillis();
                for (CouponCard card : cards) {
                    // Status 1 is written onto every card object, including the ones the expiry
                    // check then leaves out.
                    card.setStatus(1);
                    if (card.getExpiredTimestamp() > current) {
                        items.add(card);
                    }
                }

                // A 12 dp spacer, converted to pixels, closes the card section under the same
                // group id.
                BaseVO line = new LineVO(DensityUtils.dp(12.0F));
                line.setVoGroupId(1L);
                items.add(line);
            }
            // The coupon title appears when there are coupons or when the share count is positive,
            // so it can show with no coupon rows under it.
            if (ListUtils.isNotEmpty(coupons) || wrapResource.getData().getShareCouponCount() > 0) {
                BaseVO couponTitle = new BaseVO();
                // Category 1 gets the service cash-coupon title, and any other category gets the
                // mall title.
                couponTitle.setText(viewModel.getCate() == 1 ? "服务现金券" : "商城现金券");
                couponTitle.setIcon(R.drawable.coupon_type_icon_service);
                couponTitle.setVoGroupId(2L);
                items.add(couponTitle);
            }
            if (ListUtils.isNotEmpty(coupons)) {
                long current = System.currentTimeMillis();
                for (Coupon coupon : coupons) {
                    coupon.setStatus(1);
                    if (coupon.getExpiredTimestamp() > current) {
                        items.add(coupon);
                    }
                }
            }

            // The built list replaces the adapter's contents as a whole.
            adapter.submitList(items);
        } else {
            // Statuses other than SUCCESS go to handleResource, which also gets the adapter.
            handleResource(adapter, wrapResource);
        }
    }

    private void onRetryClick(View view) {
        viewModel.refresh();
    }

    private void onRefresh(RefreshLayout layout) {
        viewModel.refresh();
    }

    private void onRefreshRequested(Boolean signal) {
        // Only a true signal reloads. A false value is ignored.
        if (signal) {
            viewModel.refresh();
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();

        viewModel.getCouponWrap().observe(this, this::onCouponsLoaded);

        // Scoping the provider to the parent fragment means every child list under that parent
        // shares one RefreshViewModel, so a single signal reloads all of them.
        refreshViewModel = new ViewModelProvider(requireParentFragment()).get(RefreshViewModel.class);
        refreshViewModel.getRefreshSignal().observe(this, this::onRefreshRequested);

        // Expects the argument set by newInstance.
        int cate = getArguments().getInt("COUPON_CATE");
        adapter = new MultiTypeAdapter();
        adapter.setEmptyData(EmptyVO.ofCoupon());
        adapter.setOnRetryListener(this::onRetryClick);
        adapter.register(BaseVO.class, new CouponTypeAdapter());
        adapter.register(CouponCard.class, new CouponCardAdapter());
        // Category 2 renders coupons with MODE_SELECT_CHECKED, and every other category renders
        // them with MODE_NORMAL.
        adapter.register(Coupon.class, new CouponAdapter(cate == 2 ? CouponAdapter.MODE_SELECT_CHECKED : CouponAdapter.MODE_NORMAL));

        // Setting cate after observing is enough, because loadTrigger holds no value until the
        // first refresh in onResume.
        viewModel.setCate(cate);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Gives every row a bottom gap of the keyLine_3 dimension.
        binding.recyclerView.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.keyLine_3)));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, including on return from another screen.
        viewModel.refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void trackPageStart() {

    }

    @Override
    protected void trackPageEnd() {

    }

    static class SpacingDecoration extends RecyclerView.ItemDecoration {
        int spacing;

        public SpacingDecoration(int size) {
            spacing = size;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom offset is set, so the last item also gets the gap.
            outRect.set(0, 0, 0, spacing);
        }
    }
}
