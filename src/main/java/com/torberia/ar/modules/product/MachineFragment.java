package com.torberia.ar.modules.product;

import com.torberia.ar.modules.base.BaseFragment;

/**
 * BaseFragment subclass whose reported layout id is 0.
 */
public class MachineFragment extends BaseFragment {

    public MachineFragment() {
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

}
