/*
 * Offers two choices: open the self-test report, or start the photo self-test. The second passes
 * this fragment's own arguments on to the collect_photo destination.
 */
package com.torberia.ar.modules.selftest;

import android.view.View;

import app.base.BaseFragment;

import com.torberia.ar.R;

import app.state.AppViewModel;

import app.databinding.DualButtonBinding2;

public class KnowTestFragment extends BaseFragment<DualButtonBinding2, AppViewModel> implements View.OnClickListener {
    @Override
    protected void setupViewModel() {
        super.setupViewModel();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report:
                navigateTo(R.id.self_test_report);
                break;
            case R.id.self_test:
                // The same arguments Bundle is passed along, so values such as "ACTIVITY_ID" reach
                // the next screen.
                navigateToWithArgs(R.id.collect_photo, getArguments());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_know_test;
    }
}
