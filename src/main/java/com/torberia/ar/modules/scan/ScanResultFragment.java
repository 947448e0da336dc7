/*
 * Shows the string passed under the "DATA" argument as the title text.
 */
package com.torberia.ar.modules.scan;

import app.base.BaseFragment;

import com.torberia.ar.R;

import app.state.AppViewModel;

import app.databinding.TitleBinding2;

public class ScanResultFragment extends BaseFragment<TitleBinding2, AppViewModel> {

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // getArguments() must be non-null here. A missing "DATA" key gives null.
        String result = getArguments().getString("DATA");
        binding.titleView.setText(result);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan_result;
    }
}
