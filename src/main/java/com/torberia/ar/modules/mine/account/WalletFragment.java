/*
 * Shows the wallet screen: a list with a balance-detail row and a cash-coupon row, plus a button
 * bound to onClick. The coupon count comes from the "COUPON_NUM" fragment argument when
 * setupViewModel builds the rows. initToolbar binds the status view model, attaches the rows with
 * a divider and hooks the button.
 */
package com.torberia.ar.modules.mine.account;

import android.os.Bundle;
import android.view.View;

import app.base.BaseFragment;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ItemViewTemplate;
import app.login.ui.ListDividerDecoration;

import adapter.ItemClickListener;

import java.util.Arrays;
import java.util.List;

import app.databinding.StatusBinding;

import adapter2.ItemTemplateAdapter;

import balance.BalanceViewModel;

/**
 * 钱包界面
 */
public class WalletFragment extends BaseFragment<StatusBinding, BalanceViewModel> implements View.OnClickListener, ItemClickListener<ItemViewTemplate> {

    List<ItemViewTemplate> templates;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    public void onItemClick(View v, ItemViewTemplate item) {
        // Rows are matched by label text; any other name is ignored.
        switch (item.getName()) {
            case "余额明细":
                navigateTo(R.id.balance_detail_fragment);
                break;
            case "现金券":
                navigateTo(R.id.coupon_view_pager_fragment);
                break;
        }
    }

    @Override
    public void setupViewModel() {
        super.setupViewModel();
        // The arguments are used without a null check, so this fragment must be opened with
        // arguments. A missing "COUPON_NUM" reads as 0, which shows as "0张现金券".
        Bundle arguments = getArguments();

        templates = Arrays.asList(
                new ItemViewTemplate(R.drawable.ic_wallet_balance, "余额明细", "", true),
                new ItemViewTemplate(R.drawable.ic_wallet_coupon, "现金券", String.format("%s张现金券", arguments.getInt("COUPON_NUM")), true)
        );
    }



    @Override
    public void initToolbar() {
        super.initToolbar();
        binding.setStatusViewModel(viewModel);
        // onClick navigates only when the clicked view's id is top_up; a view with any other id
        // does nothing.
        binding.submitButton.setOnClickListener(this);
        binding.itemList.addItemDecoration(new ListDividerDecoration(requireContext()));
        ItemTemplateAdapter adapter = new ItemTemplateAdapter(templates, this);
        binding.itemList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_up) {
            navigateTo(R.id.top_up_fragment);
        }
    }
}
