/*
 * Settings screen that turns taps into navigation or, after a confirmation, a logout. Taps from
 * the bound layout reach onClick, which maps each view id to a destination. The exit id instead
 * opens a titled confirm dialog, whose positive button calls logout. Logout hands a "LOGOUT" flag
 * of true back to the previous destination and pops this screen, so that destination decides what
 * logging out does.
 */
package com.torberia.ar.modules.mine.setting;

import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.DialogUtils;

import app.state.AppViewModel;

import app.compose.LoginViewModel;

import app.databinding.ClickableLayoutBinding;

public class SettingFragment extends BaseFragment<ClickableLayoutBinding, AppViewModel> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();
        // Taken from the activity scope, so it is the same instance other fragments of this
        // activity get from that scope.
        LoginViewModel loginViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        // Makes this fragment the click listener of the binding, so the clickable views in the
        // layout reach onClick below.
        binding.setClickListener(this);
    }

    public void toAccountSafe(View view) {
        navigateTo(R.id.account_safe_fragment);
    }

    public void logout() {
        // The result is set before navigateBack, so the value is already stored when this screen
        // leaves.
        setPreviousResult("LOGOUT", true);
        navigateBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account:
                toAccountSafe(v);
                break;
            case R.id.exit:
                DialogUtils.createTitledConfirmDialog(getContext(), getString(R.string.remind),"确定退出？", (dialog, which) -> {
                    // Only the positive button logs out; any other button leaves the dialog
                    // without effect.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        logout();

                    }
                }).show();
                break;
            case R.id.question:
                navigateTo(R.id.feedback_fragment);
                break;
            case R.id.about:
                navigateTo(R.id.about_fragment);
                break;
            case R.id.personal:
                navigateTo(R.id.personal_fragment);
                break;
            case R.id.login:
                navigateTo(R.id.phone_login_fragment);
                break;
        }
    }
}
