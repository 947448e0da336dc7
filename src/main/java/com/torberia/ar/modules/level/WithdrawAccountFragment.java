/*
 * Lets the user enter or change the payout account. The submit button asks the view model to check
 * the entry. On success, the returned string is written under "DATA" to the previous screen, which
 * reads it as the new account, and this screen closes.
 */
package com.torberia.ar.modules.level;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.base.BaseFragment;
import app.databinding.LevelEditBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;

public class WithdrawAccountFragment extends BaseFragment<LevelEditBinding, WithdrawAccountViewModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdraw_account;
    }

    private void handleAccountResult(ResourceData<String > accountResult) {
        if (accountResult.getStatus() == Status.SUCCESS) {
            setPreviousResult("DATA", accountResult.getData());
            navigateBack();
        } else {
            handleResourceStatus(accountResult);
        }
    }

    private void onToolbarBack(View view){
        viewModel.requestCheck();
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        viewModel.getCheckResult().observe(this, this::handleAccountResult);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        Bundle bundle = getArguments();
        // Arguments must be present and must hold the current account under "DATA".
        // TextUtils.isEmpty treats both null and "" as no account yet, and that choice selects the
        // toolbar title.
        if(TextUtils.isEmpty(bundle.getString("DATA"))){
            binding.toolbar.setTitle("绑定支付宝账号");
        } else {
            binding.toolbar.setTitle("更换支付宝账号");
        }

        binding.setItem(viewModel);
        binding.submitButton.setOnClickListener(this::onToolbarBack);
    }
}
