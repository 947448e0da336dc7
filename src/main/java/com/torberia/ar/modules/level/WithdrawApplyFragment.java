/*
 * Withdrawal form that takes a WithdrawSign from its arguments, lets the user edit the amount and
 * the payout account, and submits through the view model. The account editor is opened with the
 * current account. It returns the new account as a String under "DATA" in this screen's saved
 * state, where handleAccountUpdate picks it up. On success, the Double result, or 0.0 when it is
 * absent, goes back under "DATA" to the previous screen and the form closes. AmountInputFilter
 * restricts what can be typed as the amount.
 */
package com.torberia.ar.modules.level;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.view.View;

import app.base.BaseFragment;
import app.databinding.LevelDetailBinding2;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.model.WithdrawSign;
import com.torberia.ar.modules.base.utils.ToastUtils;

/*
提现申请
 */
public class WithdrawApplyFragment extends BaseFragment<LevelDetailBinding2, WithdrawViewModel> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdraw_apply;
    }

    /**
     * Clearing "DATA" after use keeps an old account from being applied again when the view is
     * recreated.
     */
    private void handleAccountUpdate(String account) {
        viewModel.setAccount(account);
        removeSavedState("DATA");
    }

    private void handleApplyResult(ResourceData<Double> withdrawApplyResult) {
        if (withdrawApplyResult.getStatus() == Status.SUCCESS) {
            // A null result is replaced by 0.0, so the previous screen always receives a Double.
            setPreviousResult("DATA", withdrawApplyResult.getData() != null ? withdrawApplyResult.getData() : 0.0);
            ToastUtils.showToast(requireContext(), withdrawApplyResult.getMessage());
            navigateBack();
        } else {
            handleResourceStatus(withdrawApplyResult);
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();

        Bundle bundle = getArguments();
        // Arguments must contain a WithdrawSign under "DATA", as the income screen supplies.
        WithdrawSign sign = bundle.getParcelable("DATA");
        viewModel.setSign(sign);

        viewModel.getWithdrawResult().observe(this,this::handleApplyResult);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        this.<String>getSavedLiveData("DATA").observe(getViewLifecycleOwner(), this::handleAccountUpdate);

        binding.setClickListener(this);
        binding.setViewModel(viewModel);
        binding.amountInput.setFilters(new InputFilter[]{new AmountInputFilter()});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_all:
                viewModel.fillAllAmount();
                break;
            case R.id.update_account:
            case R.id.account:
                this.<String>getSavedLiveData("DATA").observe(getViewLifecycleOwner(), this::handleAccountUpdate);
                String account = viewModel.getAccount();
                Bundle bundle = new Bundle();
                // The current account is passed under the same "DATA" key that the account screen
                // reads to choose its title.
                bundle.putString("DATA", account);
                navigateToWithArgs(R.id.withdraw_account_screen, bundle);
                break;
        }
    }

    /**
     * Accepts unsigned digits and a decimal point through DigitsKeyListener(false, true), and caps
     * the digits after the point at maxDecimalDigits.
     */
    public static class AmountInputFilter extends DigitsKeyListener {

        private int maxDecimalDigits = 2;

        public AmountInputFilter() {
            super(false, true);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            CharSequence filteredValue = super.filter(source, start, end, dest, dstart, dend);

            // When the parent filter has changed the input, the later checks work on its result
            // instead of the raw source.
            if (filteredValue != null) {
                source = filteredValue;
                start = 0;
                end = filteredValue.length();
            }

            int inputLength = end - start;

            // Deletions and input that was fully rejected have nothing left to check, so they pass
            // through.
            if (inputLength == 0) {
                return source;
            }

            //插入位置前已有小数点时，限制小数位数
            int destLength = dest.length();
            for (int i = 0; i < dstart; i++) {
                if (dest.charAt(i) == '.') {
                    // Example with maxDecimalDigits 2: on dest "12.3", with the point at index 2,
                    // a one-character insert gives 4 - 3 + 1 = 2 and is accepted. On "12.34" it
                    // gives 3, so returning "" rejects it.
                    return destLength - (i + 1) + inputLength <= maxDecimalDigits ? new SpannableStringBuilder(source, start, end) : "";
                }
            }

            //输入内容含小数点时，限制其后的小数位数
            for (int i = start; i < end; i++) {
                if (source.charAt(i) == '.') {
                    // Counts the digits that would follow the new point. Typing "." at index 3 of
                    // "12345" gives 5 - 3 + 0 = 2 and is accepted; at index 2 it gives 3 and is
                    // rejected.
                    if (destLength - dend + (end - (i + 1)) > maxDecimalDigits) {
                        return "";
                    } else {
                        break;
                    }
                }
            }

            return new SpannableStringBuilder(source, start, end);
        }
    }
}
