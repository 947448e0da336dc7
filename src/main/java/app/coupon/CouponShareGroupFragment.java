/*
 * Lists one category's shareable coupons in a pull-to-refresh list. setupViewModel builds the
 * adapter, sets the category from the arguments and starts the first load. initToolbar wires
 * pull-to-refresh and attaches the adapter to the list. Each result from the view model goes
 * through onCoupons. Pull-to-refresh and the adapter's retry both call reload, so every reload
 * ends there too.
 */
package app.coupon;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.vo.EmptyVO;

import java.util.List;

import app.base.BaseFragment;
import app.coupon.adapter.CouponAdapter;
import app.databinding.RefreshListBinding6;
import recycler.MultiTypeAdapter;

/**
 * The coupons of one category (argument COUPON_CATE) that the user may give away
 * (getShareCoupon); each row's share button opens the share sheet.
 */
public class CouponShareGroupFragment extends BaseFragment<RefreshListBinding6, CouponListViewModel> {

    private MultiTypeAdapter adapter;

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        // The adapter is built here and attached to the list in initToolbar.
        adapter = new MultiTypeAdapter();
        adapter.setEmptyData(EmptyVO.ofCoupon());
        adapter.setOnRetryListener(v -> viewModel.reload());
        adapter.register(Coupon.class, new CouponAdapter(CouponAdapter.MODE_USE_HIDDEN));
        // The category is set before reload so that the first load already uses it; COUPON_CATE is
        // read as an int argument.
        viewModel.setCategory(requireArguments().getInt("COUPON_CATE"));
        viewModel.getCouponList().observe(this, this::onCoupons);
        viewModel.reload();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.refreshLayout.setOnRefreshListener(layout -> viewModel.reload());
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull android.graphics.Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each row gets a bottom gap of keyLine_3 and no offset on the other three sides.
                outRect.set(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.keyLine_3));
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void onCoupons(ResourceData<List<Coupon>> data) {
        // The refresh spinner is stopped for every result, success or not, so a failed pull does
        // not leave it running.
        binding.refreshLayout.finishRefresh();
        if (data.getStatus() == Status.SUCCESS) {
            adapter.submitList(data.getData());
        } else {
            // Non-success results go to the base fragment's handler together with the adapter that
            // holds the empty data and retry listener set above.
            handleResource(adapter, data);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_share_group;
    }
}
