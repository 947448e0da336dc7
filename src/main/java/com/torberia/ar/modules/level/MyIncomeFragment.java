/*
 * Shows the income screen: a bottom sheet holding a two-entry menu list, plus buttons that start a
 * withdrawal or open coupon exchange. A cash click asks the view model to refresh the signing
 * status. The observer set up in setupViewModel then routes to the withdrawal form when the user
 * is signed, or to identity verification otherwise, and passes the WithdrawSign in the arguments.
 * When a later screen leaves a Double under the saved-state key "DATA", onBalanceChanged stores it
 * as the new balance, flags "REFRESH" for the previous screen and clears the key.
 */
package com.torberia.ar.modules.level;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.apply.MyIncomeMenuAdapter;
import app.base.BaseFragment;
import app.databinding.LevelBinding2;
import decoration.SpaceItemDecoration;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.model.WithdrawSign;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.vo.BaseVO;

import java.util.ArrayList;
import java.util.List;

import recycler.MultiTypeAdapter;

public class MyIncomeFragment extends BaseFragment<LevelBinding2, WalletViewModel> implements View.OnClickListener {

    private MultiTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_income;
    }

    /**
     * Receives the balance handed back under "DATA". Removing the key after use stops the same
     * value from being delivered again when the view is recreated and observes it anew.
     */
    private void onBalanceChanged(Double aDouble) {
        viewModel.setValidGold(aDouble);
        setPreviousResult("REFRESH", true);
        removeSavedState("DATA");
    }

    /**
     * Entries are plain BaseVO items drawn by MyIncomeMenuAdapter, and the list order is the
     * on-screen order.
     */
    private List<Object> buildMenuItems() {
        List<Object> items = new ArrayList<>();
        BaseVO mx = new BaseVO();
        mx.setIcon(R.drawable.srmx);
        mx.setText("收入明细");

        BaseVO jl = new BaseVO();
        jl.setIcon(R.drawable.txjl);
        jl.setText("提现记录");

        items.add(mx);
        items.add(jl);

        return items;
    }

    private void handleWithdrawSign(ResourceData<WithdrawSign> withdrawSignResourceData) {
        if (withdrawSignResourceData.getStatus() == Status.SUCCESS) {
            WithdrawSign withdrawSign = withdrawSignResourceData.getData();

            Bundle bundle = new Bundle();
            bundle.putParcelable("DATA",withdrawSign);

            // Only an isSigned value of exactly 1 counts as signed, and any other value goes to
            // identity verification. The balance observer is added only when none exists, so a
            // single returned value does not trigger onBalanceChanged twice.
            if(withdrawSign.getIsSigned()==1){
                if (!this.<Double>getSavedLiveData("DATA").hasObservers()) {
                    this.<Double>getSavedLiveData("DATA").observe(getViewLifecycleOwner(), this::onBalanceChanged);
                }
                navigateToWithArgs(R.id.withdraw_apply_fragment, bundle);

            } else {
                navigateToWithArgs(R.id.identity_fragment,bundle);
            }

        } else {
            // Any non-success status is passed to the base class handler.
            handleResourceStatus(withdrawSignResourceData);
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        // initToolbar attaches this adapter, so it has to be created here first.
        adapter = new MultiTypeAdapter();
        adapter.register(BaseVO.class, new MyIncomeMenuAdapter());


        // Bound to the fragment's own lifecycle rather than the view's.
        viewModel.getSignResult().observe(this, withdrawSignResourceData -> {
            handleWithdrawSign(withdrawSignResourceData);
        });
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.setClickListener(this);
        binding.setLevel(viewModel);

        // Listens, for as long as this view exists, for the balance that a child screen returns
        // under "DATA".
        this.<Double>getSavedLiveData("DATA").observe(getViewLifecycleOwner(), this::onBalanceChanged);

        int keyLine = getResources().getDimensionPixelSize(R.dimen.keyLine_4);

        binding.list.addItemDecoration(new SpaceItemDecoration(ContextHolder.getContext(), keyLine, keyLine));

        binding.list.setAdapter(adapter);

        // Peek height is derived from screen height. Example: 2000 px high at 3x density with a 72
        // px status bar gives 2000 - 1080 + 105 + 72 = 1097 px.
        int screenSize = DensityUtils.getScreenHeight();
        int height = screenSize - DensityUtils.dpToPx(360.0F) + DensityUtils.dpToPx(35.0F) + DensityUtils.getStatusBarHeight(requireContext());

        ViewGroup.LayoutParams params = binding.container.getLayoutParams();
        // Same example: the sheet is 2000 - 300 = 1700 px tall.
        params.height = screenSize - DensityUtils.dpToPx(100.0F);
        binding.container.setLayoutParams(params);

        // The sheet rests at the peek height computed above and can expand to the container height
        // set just before.
        BottomSheetBehavior.from(binding.container).setPeekHeight(height);

        binding.list.setAdapter(adapter);
        adapter.submitList(buildMenuItems());


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cash:
                viewModel.refreshSign();
                break;
            case R.id.exchange:
                // Registers the balance listener before leaving, with the same one-observer guard
                // as the signed withdrawal path.
                if (!this.<Double>getSavedLiveData("DATA").hasObservers()) {
                    this.<Double>getSavedLiveData("DATA").observe(getViewLifecycleOwner(), this::onBalanceChanged);
                }
                navigateTo(R.id.exchange_coupon_fragment);
                break;
        }
    }


}
