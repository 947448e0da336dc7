/*
 * Shows an HTML string fetched for a shop in a WebView created in code. newInstance stores the
 * shop id and type as arguments. setupViewModel reads them back, passes them to ShopEnvViewModel,
 * starts the load and observes the result, and showHtml loads the HTML once a SUCCESS result
 * arrives. The WebView is built in initToolbar and destroyed in onDestroyView, and showHtml needs
 * it to exist.
 */
package app.shop;

import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.ContextHolder;

import app.base.BaseFragment;
import app.databinding.FrameBinding;

public class ShopEnvFragment extends BaseFragment<FrameBinding, ShopEnvViewModel> {
    private WebView webView;

    public static ShopEnvFragment newInstance(long shopId,int shopType){
        Bundle bundle=new Bundle();
        // These keys must match the ones read back in setupViewModel.
        bundle.putLong("SHOP_ID",shopId);
        bundle.putInt("type",shopType);
        ShopEnvFragment shopEnvFragment = new ShopEnvFragment();
        shopEnvFragment.setArguments(bundle);
        return shopEnvFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_env;
    }

    private void showHtml(ResourceData<String> stringResourceData) {
        if (stringResourceData.getStatus() == Status.SUCCESS) {
            // The HTML is base64-encoded and loaded with the base64 encoding, so characters such
            // as # or % in it are not read as part of a data URL. Results other than SUCCESS are
            // ignored and leave the current page in place.
            String html = Base64.encodeToString(stringResourceData.getData().getBytes(), Base64.NO_PADDING);
            webView.loadData(html,"text/html","base64");
        }
    }

    @Override
    protected void trackPageStart() {

    }

    @Override
    protected void trackPageEnd() {

    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        // Arguments come from newInstance; a fragment created without them gets null here and
        // fails on the next line.
        Bundle bundle=getArguments();

        long shopId=bundle.getLong("SHOP_ID");
        int shopType=bundle.getInt("type");

        viewModel.setShopParams(shopId, shopType);
        viewModel.refresh();

        viewModel.getResult().observe(this, stringResourceData -> showHtml(stringResourceData));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        //WebView setup
        webView = new WebView(ContextHolder.getContext());
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        binding.frame.addView(webView);
    }

    @Override
    public void onDestroyView() {
        // The WebView is detached from the frame before destroy is called, and both happen before
        // the base class tears down the view.
        binding.frame.removeAllViews();
        webView.destroy();
        super.onDestroyView();
    }
}
