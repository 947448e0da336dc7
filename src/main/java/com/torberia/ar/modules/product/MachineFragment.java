/*
 * Fragment with no content of its own, since its layout id is 0.
 */
package com.torberia.ar.modules.product;

import app.base.BaseFragment;

public class MachineFragment extends BaseFragment {

    public MachineFragment() {
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

}
