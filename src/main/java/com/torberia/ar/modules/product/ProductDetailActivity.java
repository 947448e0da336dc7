/*
 * Product detail screen on BaseActivity with the plain BaseViewModel. Its only code picks the
 * activity_product_detail layout.
 */
package com.torberia.ar.modules.product;

import com.torberia.ar.R;
import com.torberia.ar.databinding.ActivityProductDetailBinding;
import com.torberia.ar.modules.base.BaseActivity;
import com.torberia.ar.modules.base.viewmodel.BaseViewModel;

public class ProductDetailActivity extends BaseActivity<ActivityProductDetailBinding, BaseViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }
}
