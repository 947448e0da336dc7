/*
 * Lists exchangeable coupons and carries out an exchange once the user confirms it. Tapping an
 * item's exchange view opens the confirm dialog. The dialog's answer comes back as a coupon id in
 * saved state "DATA", which onCountChanged forwards to triggerExchange. The view model's total
 * result then shows a success toast and hands the returned amount back to the previous screen,
 * also under "DATA".
 */
package com.torberia.ar.modules.level;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.Navigation;

import app.base.BaseFragment;

import app.databinding.RecyclerBinding6;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.CouponExchange;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.ToastUtils;
import com.torberia.ar.vo.EmptyVO;

import adapter.ViewPositionListener;

import java.util.List;

import app.apply.CouponExchangeAdapter;

import recycler.MultiTypeAdapter;

public class ExchangeCouponFragment extends BaseFragment<RecyclerBinding6, CouponViewModel> implements ViewPositionListener {

    private MultiTypeAdapter adapter;

    private MutableLiveData<Integer> exchangeId;

    /**
     * Null is skipped because this method resets the value to null itself, which notifies this
     * observer again. Resetting before the exchange means a stored id starts only one exchange.
     */
    private void onCountChanged(Integer i) {
        if (i == null) {
            return;
        }
        exchangeId.setValue(null);
        viewModel.triggerExchange(i);
    }

    private void onExchangeResult(ResourceData<Double> data) {
        if (data.getStatus() == Status.SUCCESS) {
            ToastUtils.showToast(requireContext(), "兑换成功");
            setPreviousResult("DATA", data.getData());
        } else {
            handleResourceStatus(data);
        }
    }

    private void onCouponsLoaded(ResourceData<List<CouponExchange>> data) {
        if (data.getStatus() == Status.SUCCESS) {
            adapter.submitList(data.getData());
        } else {
            // Failures go to handleResource together with the adapter, unlike the other results
            // here.
            handleResource(adapter, data);
        }
    }

    private void onRetryClick(View view) {
        viewModel.refresh();
    }

    @Override
    public void onPositionClick(View v, int p) {
        if (v.getId() == R.id.exchange) {
            // Assumes the row at p is a CouponExchange, the only type registered on the adapter.
            CouponExchange couponExchange = (CouponExchange) adapter.getItems().get(p);
            Bundle bundle = new Bundle();
            bundle.putParcelable("COUPON", couponExchange);
            Navigation.findNavController(v).navigate(R.id.exchange_confirm_fragment, bundle);
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        // The adapter is built here, and initToolbar later attaches it to the recycler view. The
        // empty state comes from EmptyVO.ofExchangeCoupon, and retry calls refresh.
        adapter = new MultiTypeAdapter();
        adapter.register(CouponExchange.class, new CouponExchangeAdapter());
        adapter.setEmptyVO(EmptyVO.ofExchangeCoupon());
        adapter.setViewPositionListener(this);
        adapter.setRetryListener(this::onRetryClick);
        viewModel.getCoupons().observe(this, this::onCouponsLoaded);
        viewModel.getTotal().observe(this, this::onExchangeResult);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // This observer is tied to the view lifecycle, while the list observers in setupViewModel
        // use the fragment.
        exchangeId = this.getSavedLiveData("DATA");
        exchangeId.observe(getViewLifecycleOwner(), this::onCountChanged);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange_coupon;
    }
}
