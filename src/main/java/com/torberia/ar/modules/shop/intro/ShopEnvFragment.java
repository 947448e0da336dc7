/*
 * Shows a shop's environment or service page as HTML in a web view. The factory packs the shop id
 * and type into the arguments. initData passes them to the view model and starts the request.
 * initView renders each HTML string the view model publishes, and the web view is torn down when
 * the view goes away.
 */
package com.torberia.ar.modules.shop.intro;

import android.os.Bundle;

import com.torberia.ar.R;
import com.torberia.ar.databinding.FragmentShopEnvBinding;
import com.torberia.ar.modules.base.BaseFragment;
import com.torberia.ar.modules.base.utils.XWebView;

public class ShopEnvFragment extends BaseFragment<FragmentShopEnvBinding, ShopEnvViewModel> {
    /**
     * These argument keys must match the ones read back in initData.
     */
    public static ShopEnvFragment getInstance(long shopId, int type) {
        Bundle bundle = new Bundle();
        bundle.putLong("SHOP_ID", shopId);
        bundle.putInt("type", type);
        ShopEnvFragment shopEnvFragment = new ShopEnvFragment();
        shopEnvFragment.setArguments(bundle);
        return shopEnvFragment;
    }

    @Override
    protected void onPageStart() {

    }

    @Override
    protected void onPageEnd() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_env;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        long shopId = bundle.getLong("SHOP_ID");
        int type = bundle.getInt("type");
        viewModel.setShopId(shopId);
        viewModel.setType(type);
        viewModel.requestDetail();
    }

    @Override
    protected void initView() {
        super.initView();
        viewModel.getHtml().observe(this, s -> {
            binding.webView.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
        });
    }

    @Override
    public void onDestroyView() {
        // Runs before super so the binding's web view is still reachable when it is destroyed.
        XWebView.destroyWebView(binding.webView);
        super.onDestroyView();
    }
}
