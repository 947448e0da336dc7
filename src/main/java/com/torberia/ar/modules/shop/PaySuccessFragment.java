/*
 * Payment-success screen whose single button and back action send the user on to the order detail.
 * The screen to return to depends on the "ORDER_CREATE_FROM" argument. The same arguments Bundle,
 * with a success flag added, is passed to the order detail screen.
 */
package com.torberia.ar.modules.shop;

import android.view.View;

import app.base.BaseFragment;

import app.databinding.SingleButtonBinding;

import app.state.AppViewModel;

import com.torberia.ar.R;

public class PaySuccessFragment extends BaseFragment<SingleButtonBinding, AppViewModel> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_success;
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        binding.actionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ok) {
            goBack();
        }
    }

    @Override
    protected void goBack() {
        // A missing "ORDER_CREATE_FROM" counts as 1. Only 2 takes the order-list branch; any other
        // value pops back to the shop detail screen.
        int sourceType = getArguments().getInt("ORDER_CREATE_FROM", 1);
        if (sourceType == 2) {
            // The refresh flag is set on the order list's saved state before popping, so that
            // screen can read it when it becomes current again.
            getNavController().getBackStackEntry(R.id.order_view_pager_fragment).getSavedStateHandle().set("ORDER_REFRESH", true);
            // Passing false keeps the order list itself on the stack and removes only the screens
            // above it.
            getNavController().popBackStack(R.id.order_view_pager_fragment, false);
        } else {
            getNavController().popBackStack(R.id.shop_detail_fragment, false);
        }

        // The success flag is added to this fragment's own arguments Bundle, which is then passed
        // on. The pop has already happened, so order detail opens on top of the screen popped back
        // to.
        getArguments().putBoolean("ORDER_PAY_SUCCESS", true);
        navigateToWithArgs(R.id.order_detail_fragment, getArguments());

    }
}
