/*
 * Phone-number change screen backed by a verify-code view model that the layout binds to directly.
 * Two results are observed. A send-code success starts the resend countdown. A success on the
 * login result stream copies the entered phone into the stored user, saves it and goes back.
 * Failures on either stream go to the shared status handling.
 */
package com.torberia.ar.modules.mine.updatephone;

import android.view.WindowManager;

import app.base.BaseFragment;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.model.User;

import app.login.VerifyCodeViewModel;

import app.databinding.EditFormBinding;

public class UpdatePhoneFragment extends BaseFragment<EditFormBinding, VerifyCodeViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_phone;
    }


    @Override
    public void setupViewModel() {
        super.setupViewModel();
        // Stops the window from resizing or panning when the soft keyboard opens.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        viewModel.getSendCodeResult().observe(this, this::handleSendCodeResult);
        viewModel.getLoginResult().observe(this, this::handleUpdatePhoneResult);
    }


    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.setViewModel(viewModel);
    }

    private void handleSendCodeResult(ResourceData<Integer> data) {
        if (data.getStatus() == Status.SUCCESS) {
            viewModel.startCountdown();
        } else {
            handleResourceStatus(data);
        }
    }

    private void handleUpdatePhoneResult(ResourceData<Integer> data) {
        if (data.getStatus() == Status.SUCCESS) {
            // The user is fetched, changed and saved back through the view model only after the
            // request reports success, so a failed update leaves the stored phone unchanged.
            User user = viewModel.getUser();
            user.setPhone(viewModel.getPhone());
            viewModel.saveUser(user);
            navigateBack();
        } else {
            handleResourceStatus(data);
        }
    }
}
