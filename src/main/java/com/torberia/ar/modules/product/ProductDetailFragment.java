/*
 * Shows one product's detail page. setupViewModel reads the PRODUCT_ID argument, gives it to
 * ProductDetailViewModel and starts the load. initToolbar then wires observers so the result fills
 * the data-binding item, a code-built WebView with the HTML content, and an image banner. A
 * NestedScrollView listener fades the toolbar to white over the first toolbar-height of scroll and
 * swaps its icon style once the scroll passes that height. Clicks first need a loaded detail, and
 * most also need a login token from the activity-scoped LoginViewModel before they navigate. The
 * chosen spec comes back through the saved "PRODUCT_SPEC" live data.
 */
package com.torberia.ar.modules.product;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.base.BaseFragment;
import app.base.Logger;

import com.tencent.mmkv.MMKV;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.AddCart;
import com.torberia.ar.modules.base.model.BannerImage;
import com.torberia.ar.modules.base.model.ProductDetail;
import com.torberia.ar.modules.base.model.ProductSpec;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.base.utils.ColorUtils;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.DrawableUtils;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.base.utils.ToastUtils;
import com.zhpan.bannerview.BannerViewPager;

import adapter.ItemClickListener;

import app.cart.viewmodel.ProductDetailViewModel;
import app.compose.LoginViewModel;
import app.databinding.ShopPageBinding;
import app.shop.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailFragment extends BaseFragment<ShopPageBinding, ProductDetailViewModel>
        implements View.OnClickListener {
    /**
     * Created in initToolbar and destroyed in onDestroyView, so it lives exactly as long as one
     * view instance; handleProductDetail loads the product HTML into it.
     */
    private WebView webView;
    private BannerViewPager<BannerImage, BannerAdapter.BannerViewHolder> bannerView;

    /**
     * Scoped to the activity, so its token and login source are shared with the other fragments of
     * the same activity, including ProductFragment.
     */
    private LoginViewModel sharedViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_detail;
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();

        // Bundle.getLong gives 0 when the key is absent, so the opener must put PRODUCT_ID, as the
        // banner click in ProductFragment does.
        long productId = getArguments().getLong("PRODUCT_ID");

        // Observed with the fragment itself as owner, so this observer survives view recreation,
        // unlike the detail observer that initToolbar registers against the view lifecycle.
        viewModel.getAddCartResult().observe(this, this::handleAddCartResult);

        // The ID is stored before triggerDetailLoad so that the load targets this product.
        viewModel.setProductId(productId);
        viewModel.triggerDetailLoad();
        sharedViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        // Tags the shared login view model with this destination's ID; ProductFragment sets its
        // own ID again in onResume.
        sharedViewModel.setLoginSource(R.id.product_detail_fragment);
    }

    // 处理商品详情API返回的数据
    private void handleProductDetail(ResourceData<ProductDetail> resData) {
        // On success the detail is bound into the view model, which the layout reads through
        // binding.setItem, and the loaded flag is set.
        if (resData.getStatus() == Status.SUCCESS) {
            viewModel.setLoaded(true);
            ProductDetail productDetail = resData.getData();
            viewModel.bindDetail(productDetail);
            // With the "base64" encoding argument, loadData decodes the string itself, so the raw
            // HTML needs no percent-escaping of characters such as '#' or '%'.
            String encode = Base64.encodeToString(productDetail.getContent().getBytes(), Base64.NO_PADDING);
            //注意WebView对内容使用了base64编码
            webView.loadData(encode, "text/html", "base64");

            // The banner is only rebuilt when images exist; otherwise it keeps the empty pages
            // created in initBanner.
            if (ListUtils.isNotEmpty(productDetail.getImg())) {
                List<BannerImage> imageList = new ArrayList<>();
                for (String img : productDetail.getImg()) {
                    BannerImage image = new BannerImage();
                    image.setImg(img);
                    imageList.add(image);
                }

                bannerView.create(imageList);
            }
        } else if (resData.getStatus() == Status.NET_ERROR || resData.getStatus() == Status.ERROR) {
            // The network-state view shows the error code; its retry button is wired to
            // onToolbarBack, which reloads the detail.
            viewModel.setLoaded(false);
            binding.networkState.showState(resData.getCode());
        } else {
            // Any other status, such as loading, goes to the shared BaseFragment handler.
            handleResourceStatus(resData);
        }
    }

    // 处理添加购物车请求返回的数据
    private void handleAddCartResult(ResourceData<AddCart> resData) {
        if (resData.getStatus() == Status.SUCCESS) {
            // The new cart count is saved to MMKV under SHOPPING_CART_NUM for other screens to
            // read, and also pushed into the view model for this page's binding.
            int num = resData.getData().getCartNum();
            ToastUtils.showToast(requireContext(), "添加成功，在购物车等你哦~");

            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode("SHOPPING_CART_NUM", num);
            mmkv.commit();

            viewModel.setCartNum(num);
        } else {
            handleResourceStatus(resData);
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.setClickListener(this);
        binding.setItem(viewModel);
        bannerView = binding.bannerPager;
        // Refreshes the cart count each time the view is built, not only after an add.
        viewModel.loadCartNum();

        // 观察数据变化
        viewModel.getDetailResult().observe(getViewLifecycleOwner(), this::handleProductDetail);

        // The spec fragment returns its choice under the saved key PRODUCT_SPEC; onSpecSelected
        // applies it.
        this.<ProductSpec>getSavedLiveData("PRODUCT_SPEC").observe(getViewLifecycleOwner(), this::onSpecSelected);

        // The WebView is built from the context held by ContextHolder and added in code.
        // onDestroyView removes and destroys it.
        webView = new WebView(ContextHolder.getContext());
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        binding.webContainer.addView(webView);

        binding.scrollContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Logger.debug("xxx->" + DensityUtils.dp2px(200));
                Logger.debug("verticalOffset--->" + scrollY);

                // 获取 Toolbar 的高度
                int toolbarHeight = binding.toolbar.getHeight();

                // 根据滚动距离计算透明度
                int offset = Math.abs(scrollY);
                int alpha = 0;

                // Alpha rises linearly over the first toolbar-height of scroll. With a 168 px
                // toolbar, scrollY 84 gives 255*84/168 = 127. Past that height the alpha stays
                // at 255. The toolbarHeight > 0 check stops a divide by zero before
                // layout.
                if (toolbarHeight > 0) {
                    alpha = 255 * Math.min(offset, toolbarHeight) / toolbarHeight;

                    // 动态设置 Toolbar 背景颜色
                    int color = Color.argb(alpha, 255, 255, 255);
                    binding.toolbar.setBackgroundColor(color);
                    // The current toolbar color is kept in the view model through setSpecCount;
                    // the setBackgroundColor call at the end of initToolbar reapplies it after
                    // view recreation.
                    viewModel.setSpecCount(color);
                }

                // True once the scroll passes the toolbar height. The style is only redrawn when
                // this flag flips, not on every scroll event.
                boolean hasSpecs = Math.abs(scrollY) > binding.toolbar.getHeight();
                if (viewModel.hasSpecs() != hasSpecs) {
                    viewModel.setHasSpecs(hasSpecs);
                    updateToolbarStyle();
                }
            }
        });

        // The network-state retry button reloads the detail.
        binding.networkState.setOnRefreshClickListener(this::onToolbarBack);

        initBanner();
        updateToolbarStyle();
        // Restores the toolbar tint saved during scrolling, so a recreated view does not reset to
        // a clear toolbar.
        binding.toolbar.setBackgroundColor(viewModel.getSpecCount());
    }

    private void initBanner() {
        // Taps on a detail banner image do nothing.
        BannerAdapter bannerAdapter = new BannerAdapter(new ItemClickListener<BannerImage>() {
            @Override
            public void onItemClick(View view, BannerImage item) {

            }
        });

        bannerView.setIndicatorSliderWidth(DensityUtils.dp2px(18))
                .setIndicatorView(binding.indicatorView)
                .setAdapter(bannerAdapter).create(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the view model has flagged a needed reload and a token now exists,
        // then clears the flag so the reload runs once.
        if (viewModel.isNeedsImLogin() && viewModel.getToken() != null) {
            Logger.debug("login again refresh product detail");
            viewModel.setNeedsImLogin(false);
            viewModel.triggerDetailLoad();
        }
    }

    /*
     * 根据滚动距离设置toolbar样式
     */
    private void updateToolbarStyle() {
        // hasSpecs is the "scrolled past the toolbar" flag set by the scroll listener. When true
        // the toolbar is near-opaque white and gets a dark title and dark icons; otherwise the
        // title is hidden and the light icon set is used.
        boolean hasSpecs = viewModel.hasSpecs();

        // 设置标题颜色：hasSpecs 为 true 时使用 color_333333，否则为 transparent
        binding.toolbar.setTitleTextColor(ColorUtils.getColorById(hasSpecs ? R.color.color_333333 : R.color.transparent));

        if (hasSpecs) {
            // 设置返回按钮图标为 ic_left_arrow
            binding.toolbar.setNavigationIcon(R.drawable.ic_left_arrow);

            binding.iconImage.setImageDrawable(
                    DrawableUtils.getTintedDrawable(requireContext(), R.drawable.fxdwx, R.color.black));
        } else {
            // 设置返回按钮图标为 left_arrow_x
            binding.toolbar.setNavigationIcon(R.drawable.left_arrow_x);

            binding.iconImage.setImageResource(R.drawable.right_arrow_x);
        }
    }

    /**
     * Runs when the spec page returns a choice: it refreshes the cart count, stores the spec and
     * shows its title as the selection hint.
     */
    private void onSpecSelected(ProductSpec productSpec) {
        viewModel.loadCartNum();
        viewModel.setSelectedSpec(productSpec);
        viewModel.setSelectHint(String.format("已选：%s", productSpec.getTitle()));
    }

    /**
     * Serves as the network-state retry handler; it reloads the product detail.
     */
    private void onToolbarBack(View view) {
        viewModel.triggerDetailLoad();
    }

    @Override
    public void onClick(View view) {
        // Every branch reads the loaded detail or needs it for navigation, so all clicks are
        // ignored until a load has succeeded.
        if (viewModel.getDetail() == null) {
            return;
        }

        Bundle bundle;
        switch (view.getId()) {
            case R.id.cart_num:
            case R.id.cart: {
                // Without a token the shared view model's determinePage takes over, and this click
                // is dropped.
                if (sharedViewModel.getToken() == null) {
                    sharedViewModel.determinePage();
                    return;
                }

                navigateTo(R.id.shopping_cart_fragment);
                break;
            }
            case R.id.service_name_label: {
                bundle = new Bundle();
                bundle.putParcelable("PRODUCT_DETAIL", viewModel.getDetail());
                navigateToWithArgs(R.id.service_content_fragment, bundle);
                break;
            }
            case R.id.share: {
                bundle = new Bundle();
                bundle.putLong("id", viewModel.getProductId());
                bundle.putInt("from", 2);
                Navigation.findNavController(view).navigate(R.id.shop_share_dialog_fragment, bundle);
                break;
            }
            case R.id.customer_service: {
                if (sharedViewModel.getToken() == null) {
                    sharedViewModel.determinePage();
                    return;
                }
                // the chat's peer is this product's customer service
                MMKV.defaultMMKV().encode("IM_ID", viewModel.getDetail().getTimId());
                navigateTo(R.id.chat_fragment);
                break;
            }
            case R.id.spec_label:
            case R.id.add_cart:
            case R.id.buy_now: {
                bundle = new Bundle();

                if (sharedViewModel.getToken() == null) {
                    sharedViewModel.determinePage();
                    return;
                }

                // A productOn value of 0 blocks the spec, add and buy actions with a
                // removed-from-sale toast.
                if (viewModel.getDetail().getProductOn() == 0) {
                    ToastUtils.showToast(requireContext(), "该商品已下架");
                    return;
                }

                // add directly
                if (viewModel.isSingleSpecReady() && view.getId() == R.id.add_cart) {
                    ProductSpec spec = viewModel.getSpecs().get(0);
                    viewModel.addToCart(spec);
                    return;
                }

                // buy directly
                if (viewModel.isSingleSpecReady() && view.getId() == R.id.buy_now) {
                    // Likewise buy_now skips the spec page and goes to order confirmation with the
                    // selected SKUs.
                    bundle.putParcelableArrayList("PRODUCT_SKU", viewModel.getSelectedSkus());
                    bundle.putInt("ORDER_CREATE_FROM", 3);
                    navigateToWithArgs(R.id.order_confirm_fragment, bundle);

                    return;
                }

                // Otherwise the spec page opens in the mode given by specTypeFromId, preselecting
                // the current spec, or 0 when none has been chosen yet.
                bundle.putInt("CHOOSE_SPEC_TYPE", specTypeFromId(view.getId()));
                bundle.putLong("PRODUCT_SPEC_ID", viewModel.getSelectedSpec() != null ? viewModel.getSelectedSpec().getSpecId() : 0L);
                bundle.putParcelable("PRODUCT_DETAIL", viewModel.getDetail());
                navigateToWithArgs(R.id.product_spec_fragment, bundle);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Maps add_cart to 2 and buy_now to 3; spec_label and any other ID give 1.
     */
    public int specTypeFromId(int id) {
        switch (id) {
            case R.id.add_cart:
                return 2;
            case R.id.buy_now:
                return 3;
            default:
                return 1;
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is detached from its container before destroy(), since a WebView should be
        // out of the view hierarchy when it is destroyed.
        binding.webContainer.removeAllViews();
        webView.destroy();
        super.onDestroyView();
    }
}
