/*
 * Confirms a successful card payment with a single button. Pressing it, or going back, pops this
 * screen and then opens the coupon pager, so the user lands there instead of returning to the pay
 * flow.
 */
package com.torberia.ar.modules.shop.card;

import android.view.View;

import app.base.BaseFragment;

import com.torberia.ar.R;

import app.state.AppViewModel;

import app.databinding.ButtonBarBinding3;

public class ServiceCardPaySuccessFragment extends BaseFragment<ButtonBarBinding3, AppViewModel> implements View.OnClickListener {

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        binding.button.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_card_pay_success;
    }

    @Override
    public void onClick(View v) {
        // The listener is set on binding.button, but only a click whose view id is ok leads to
        // goBack.
        if (v.getId() == R.id.ok) {
            goBack();
        }
    }

    @Override
    protected void goBack() {
        navigateBack();
        navigateTo(R.id.coupon_view_pager_fragment);
    }
}
