/*
 * Collects identity details for a signing step, prefilled from a WithdrawSign passed under "DATA".
 * On a successful bind result, it leaves and opens the certification web page at the returned
 * address.
 */
package com.torberia.ar.modules.level;

import android.os.Bundle;

import app.base.BaseFragment;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.model.WithdrawSign;

import app.databinding.LevelInputBinding;

public class IdentityFragment extends BaseFragment<LevelInputBinding, AccountBindViewModel> {

    private void onSignResult(ResourceData<String> data) {
        if (data.getStatus() == Status.SUCCESS) {
            // Leaves this screen first, then opens id_cert_fragment with the returned address
            // under "URL".
            navigateBack();
            Bundle bundle = new Bundle();
            bundle.putString("URL", data.getData());
            navigateToWithArgs(R.id.id_cert_fragment, bundle);
        } else {
            handleResourceStatus(data);
        }
    }


    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        viewModel.getBindResult().observe(this, this::onSignResult);
        WithdrawSign data = getArguments().getParcelable("DATA");
        // The real name and ID number go into the view model's alipay name and account fields
        // before initToolbar binds the view model to the layout.
        viewModel.setAlipayName(data.getRealName());
        viewModel.setAlipayAccount(data.getIdCard());
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.setLevel(viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_identity;
    }
}
