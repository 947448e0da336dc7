/*
 * Phone-number login screen. It requires the agreement box to be ticked, then either sends the
 * phone number and code for SMS login or switches page state for the wechat flow. Two view models
 * share a simple name: viewModel, from BaseFragment and of type app.address2.LoginViewModel,
 * drives the form, the agreement flag and the code result. accountViewModel, an activity-scoped
 * app.compose.LoginViewModel, performs the login and page changes. initToolbar sets the toolbar
 * title and two clickable links.
 */
package com.torberia.ar.modules.login;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.torberia.ar.App;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.base.utils.ToastUtils;
import com.torberia.ar.modules.base.utils.WeChatUtils;

import app.compose.LoginViewModel;

import app.databinding.LoginFormBinding;

public class PhoneLoginFragment extends BaseFragment<LoginFormBinding, app.address2.LoginViewModel> implements View.OnClickListener {

    /**
     * Scoped to the activity, so it is the same instance that CouponLoginDialogFragment uses.
     */
    LoginViewModel accountViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_login;
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        // Stops the keyboard from resizing or panning the window, so the form layout stays put
        // while typing.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        accountViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        // Observed with the fragment as lifecycle owner; each result goes through
        // handleLoginResult.
        viewModel.getCodeResult().observe(this, this::handleLoginResult);
    }


    private void handleLoginResult(ResourceData<Integer> data) {
        if (data.getStatus() == Status.SUCCESS) {
            // On success only the loading state is shown here; any other status is handled by the
            // base class.
            viewModel.showLoading();
        } else {
            handleResourceStatus(data);
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Span offsets count characters. The first link covers offsets 2 to 13, from the third
        // character through the enumeration comma. The second covers 14 to 17, the last four
        // characters. Changing the text means recomputing both ranges.
        SpannableString ss = new SpannableString("同意艾的小屋APP用户协议、隐私政策");
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                // Each link opens the web view destination, passing its address under the "URL"
                // key.
                bundle.putString("URL", "https://app.example/content/1");
                navigateToWithArgs(R.id.webView_fragment, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default underline but keeps the rest of the link styling.
                ds.setUnderlineText(false);
            }
        }, 2, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", "https://app.example/content/2");
                navigateToWithArgs(R.id.webView_fragment, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 14, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.titleText.setText(ss);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        // Colour 0 is transparent, so a tapped link shows no highlight background.
        binding.titleText.setHighlightColor(0);

        binding.setClickListener(this);
        binding.setViewModel(viewModel);
        refreshLoginState();
    }
    
    /**
     * The title reads as phone binding when the user already has a union id, and as phone login
     * otherwise, including when there is no user.
     */
    private void refreshLoginState() {
        User user = viewModel.getUser();
        if (user != null && StringUtils.isNotEmpty(user.getUnionId())) {
            binding.toolbar.setTitle("手机号绑定");
        } else {
            binding.toolbar.setTitle("手机号登录");
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ok:
                // Login is refused with a toast until the agreement is ticked.
                if (!viewModel.isAgreed()) {
                    ToastUtils.show(requireContext(), "请阅读并勾选页面协议");
                    return;
                }
                // The phone and code are sent as typed; this method does not check them.
                accountViewModel.loginBySms(binding.phoneInput.getText().toString(), binding.codeInput.getText().toString());
                break;
            case R.id.wechat_login:
                Context context = App.getInstance();
                // Wechat presence is checked first, so when it is missing only that toast appears
                // and the agreement check is skipped.
                if (!WeChatUtils.isWeChatInstalled(context)) {
                    ToastUtils.show(requireContext(), "未安装微信");
                    break;
                }
                if (!viewModel.isAgreed()) {
                    ToastUtils.show(requireContext(), "请阅读并勾选页面协议");
                    return;
                }
                // Same page state as the coupon dialog's title tap.
                accountViewModel.setPageState(3);
                break;
        }
    }
}
