/*
 * Shows one shop service's detail page. initViewModel hands the SERVICE_ID argument to the view
 * model. initToolbar wires the layout, the scroll-driven toolbar fade and the detail LiveData.
 * When a load succeeds, handleDetailResult fills the prices, an HTML description in a WebView and
 * a banner. Toolbar appearance (the blended colour and a selected flag) lives in the view model,
 * so it is reapplied when the view is rebuilt. The book button passes Shop and ShopService parcels
 * to the booking screen after take-off and login checks; the share button opens the share dialog
 * with the service id.
 */
package com.torberia.ar.modules.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.base.BaseFragment;
import app.base.Logger;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.BannerImage;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.model.ShopDetail;
import com.torberia.ar.modules.base.model.ShopService;
import com.torberia.ar.modules.base.model.ShopServiceDetail;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.BundleBuilder;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.DrawableUtils;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.base.utils.ColorUtils;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.base.utils.SpanTextBuilder;
import com.torberia.ar.modules.base.utils.ToastUtils;
import com.zhpan.bannerview.BannerViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.shop.adapter.BannerAdapter;

import app.compose.LoginViewModel;

import app.databinding.ProductDetailBinding;

public class ShopServiceDetailFragment extends BaseFragment<ProductDetailBinding, ServiceDetailViewModel> implements View.OnClickListener {
    /**
     * Created in code in initToolbar and added to mContainer; onDestroyView removes and destroys
     * it.
     */
    private WebView webView;

    /**
     * Obtained from the activity's ViewModelProvider, so the login state it holds is shared with
     * other fragments of the same activity.
     */
    private LoginViewModel navModel;

    private BannerViewPager<BannerImage, BannerAdapter.BannerViewHolder> banner;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.book:
                // takeOff values 2 and 3 block booking with a toast. Any other value, or a null
                // detail, falls through to the login check.
                if (viewModel.getDetail() != null && viewModel.getDetail().getTakeOff() == 2) {
                    ToastUtils.showToast(requireContext(), "店铺已下架");
                    return;
                } else if (viewModel.getDetail() != null && viewModel.getDetail().getTakeOff() == 3) {
                    ToastUtils.showToast(requireContext(), "服务已下架");
                    return;
                }
                Bundle bundle =  new Bundle();
                // 未登录时先走登录流程
                if (navModel.getUser() == null) {
                    // The login source was set to this destination's id in initViewModel. Booking
                    // stops here, so the user must tap again after logging in.
                    navModel.determinePage();
                    return;
                }
                ShopServiceDetail serviceDetail = viewModel.getDetail();
                if (serviceDetail == null) return;
                //通过service构造shopDetail
                Shop shop = new ShopDetail();
                // The Shop is filled from the service detail, so its name is the service's name as
                // well.
                shop.setSpacing(serviceDetail.getSpacing());
                shop.setId(serviceDetail.getShopId());
                shop.setName(serviceDetail.getName());
                //通过service构造一个ShopService
                ShopService shopService = new ShopService();
                shopService.setId(serviceDetail.getId());
                shopService.setName(serviceDetail.getName());
                shopService.setMinPrice(serviceDetail.getMinPrice());
                shopService.setUseCoupon(serviceDetail.getUseCoupon());
                shopService.setOriginalPrice(serviceDetail.getOriginalPrice());
                shopService.setTotalTime(serviceDetail.getTotalTime());
                shopService.setLatestTime(serviceDetail.getLatestTime());
                // SHOP and SHOP_SERVICE are the same keys ShopTimeDialogFragment reads in
                // onCreate. SHOP_FIRST_CREATE_USER is set true on every booking from this screen.
                Bundle arguments = BundleBuilder.newBundle(this);
                arguments.putBoolean("SHOP_FIRST_CREATE_USER", true);
                arguments.putParcelable("SHOP", shop);
                arguments.putParcelable("SHOP_SERVICE", shopService);
                //把bundle导航到bookuser
                navigateToWithArgs(R.id.shop_book_user_fragment, arguments);
                break;
            case R.id.share:
                bundle = new Bundle();
                // ShopShareDialogFragment reads id as its share id and from as its share type; 3
                // is the value this screen sends.
                bundle.putLong("id", viewModel.getServiceId());
                bundle.putInt("from", 3);
                Navigation.findNavController(v).navigate(R.id.shop_share_dialog_fragment, bundle);
                break;
        }
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Arguments must be non-null. If the SERVICE_ID key is missing, getInt yields 0.
        Bundle arguments = getArguments();
        // 获取bundle中的serviceID
        int serviceId = arguments.getInt("SERVICE_ID");
        navModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        navModel.setLoginSource(R.id.shop_service_detail_fragment);
        // 把serviceID给viewModel
        viewModel.setServiceId(serviceId);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        banner = binding.mBanner;
        // Observed with the view lifecycle owner, so a rebuilt view subscribes afresh and the old
        // view's observer is removed with it.
        viewModel.getDetailResult().observe(getViewLifecycleOwner(), this::handleDetailResult);
        binding.setShopItem(viewModel);
        binding.setClickListener(this);

        // Built in code with the context from ContextHolder. It gets full width and content
        // height, so the scroll view grows with the HTML.
        webView = new WebView(ContextHolder.getContext());
        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.mContainer.addView(webView);
        binding.mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Logger.debug("xxx->" + DensityUtils.dpToPx(200.0F));
                Logger.debug("verticalOffset--->" + scrollY);
                // Example: with a 150 px toolbar and scrollY 75, absValue is 75 and alpha is
                // 255*75/150 = 127, a half-transparent white. At scrollY 300 the value is capped
                // at 150, giving alpha 255.
                int mToolbarHeight = binding.mToolbar.getHeight();
                int absValue = Math.min(Math.abs(scrollY), mToolbarHeight);
                if (absValue <= mToolbarHeight) {
                    // Guards the division while the toolbar is unmeasured and reports height 0.
                    if (mToolbarHeight > 0) {
                        int alpha = 255 * absValue / mToolbarHeight;
                        int mAlphaColor = Color.argb(alpha, 255, 255, 255);
                        binding.mToolbar.setBackgroundColor(mAlphaColor);
                        // Stores the blended colour so initToolbar can reapply it when the view is
                        // rebuilt.
                        viewModel.setSelectedIndex(mAlphaColor);
                    }
                }
                // selected flips only when scrolling crosses the toolbar height.
                // updateToolbarStyle runs only on that change, not on every scroll event.
                boolean selected = Math.abs(scrollY) > binding.mToolbar.getHeight();
                if (viewModel.isSelected() != selected) {
                    viewModel.setSelected(selected);
                    updateToolbarStyle();
                }
            }
        });

        // Applies the stored flag and colour right away, since a fresh view gets no scroll event
        // until the user scrolls.
        updateToolbarStyle();
        binding.mToolbar.setBackgroundColor(viewModel.getSelectedIndex());

        initBanner();
    }

    private void initBanner() {
        // Starts with no data; showDetail supplies the images through refreshData once the detail
        // loads.
        BannerAdapter adapter = new BannerAdapter(null);
        binding.mIndicator.setTextSize(DensityUtils.spToPx(11));
        // 给bannerViewPager设置lifecycle、指示器和adapter
        banner.setLifecycleRegistry(getLifecycle())
                .setIndicatorView(binding.mIndicator)
                .setAdapter(adapter)
                .create(null);
    }

    private void updateToolbarStyle() {
        // When selected, the title is dark, with a left arrow and a black-tinted icon. Otherwise
        // the title is transparent and the alternative arrow icons are used.
        boolean selected = viewModel.isSelected();
        binding.mToolbar.setTitleTextColor(ColorUtils.getColorById(selected ? R.color.color_333333 : R.color.transparent));
        if (selected) {
            binding.mToolbar.setNavigationIcon(R.drawable.ic_left_arrow);
            binding.mImage.setImageDrawable(DrawableUtils.getTintedDrawable(requireContext(), R.drawable.fxdwx, R.color.black));
        } else {
            binding.mToolbar.setNavigationIcon(R.drawable.left_arrow_x);
            binding.mImage.setImageResource(R.drawable.right_arrow_x);
        }
    }

    private void handleDetailResult(ResourceData<ShopServiceDetail> data) {
        // SUCCESS marks the page active, refreshes the book state and renders it. NET_ERROR and
        // ERROR mark it inactive and show the code in mNetworkState. Every other status goes to
        // the base fragment's handleResourceStatus.
        if (data.getStatus() == Status.SUCCESS) {
            viewModel.setActiveState(true);
            viewModel.refreshBook();
            showDetail(data.getData());
        } else {
            if (data.getStatus() == Status.NET_ERROR || data.getStatus() == Status.ERROR) {
                viewModel.setActiveState(false);
                binding.mNetworkState.showState(data.getCode());
            } else {
                handleResourceStatus(data);
            }
        }
    }
    
    private void showDetail(ShopServiceDetail shop) {
        //数字格式转换
        DecimalFormat formatUtils = DecimalFormatUtils.createDecimalFormat();

        // When min and max are equal, the page shows one price, the struck-through original price
        // and a small repeat. Otherwise both price views show the range, e.g. min 50 and max 80
        // give ¥ then the two formatted values joined by '-', and mDescText is left unchanged.
        if (shop.getMinPrice() == shop.getMaxPrice()) {
            // 服务价格的拼接
            String s = String.format(Locale.getDefault(), "¥%1$s", formatUtils.format(shop.getMinPrice()));
            SpanTextBuilder textBuilder = new SpanTextBuilder(s);
            // The ¥ symbol gets 21sp converted to pixels; the small tag line below uses 11sp.
            textBuilder.addSymbolWithSize(DensityUtils.spToPx(21), "¥");
            binding.mNameText.setText(textBuilder.build());
            // 原价的拼接，带删除线
            String s1 = String.format(Locale.getDefault(), "¥%1$s", formatUtils.format(shop.getOriginalPrice()));
            SpanTextBuilder textBuilder1 = new SpanTextBuilder(s1);
            textBuilder1.addStrikethrough(s1);
            binding.mDescText.setText(textBuilder1.build());
            // 服务价格的小号拼接
            String s2 = String.format(Locale.getDefault(), "¥%1$s", formatUtils.format(shop.getMinPrice()));
            SpanTextBuilder textBuilder2 = new SpanTextBuilder(s2);
            textBuilder2.addSymbolWithSize(DensityUtils.spToPx(11), "¥");
            binding.mTagText.setText(textBuilder2.build());
        } else {
            String s = formatUtils.format(shop.getMinPrice());
            String s1 = formatUtils.format(shop.getMaxPrice());
            SpanTextBuilder textBuilder = new SpanTextBuilder(String.format("¥%1$s-%2$s", s, s1));
            textBuilder.addSymbolWithSize(DensityUtils.spToPx(21), "¥");
            binding.mNameText.setText(textBuilder.build());

            String s2 = String.format(Locale.getDefault(), "¥%1$s-%2$s", formatUtils.format(shop.getMinPrice()),
                    formatUtils.format(shop.getMaxPrice()));
            SpanTextBuilder textBuilder1 = new SpanTextBuilder(s2);
            textBuilder1.addSymbolWithSize(DensityUtils.spToPx(11), "¥");
            binding.mTagText.setText(textBuilder1.build());
        }

        viewModel.setQuantity(shop.getTakeOff());

        binding.setTitle(shop.getCouponName());
        // 详情是html字符串，base64编码后加载到webview
        String encode = Base64.encodeToString(shop.getDetail().getBytes(), Base64.NO_PADDING);
        // With base64 as the encoding argument, WebView decodes the data itself, so characters
        // such as # or % in the HTML are not read as URL syntax. getBytes uses the platform
        // default charset.
        webView.loadData(encode, "text/html", "base64");

        List<String> img = shop.getImg();
        List<BannerImage> bannerImages = new ArrayList<>();
        // Only a non-empty image list refreshes the banner; a null or empty list leaves whatever
        // it showed before.
        if (ListUtils.isNotEmpty(img)) {
            for (String imgStr:
                 img) {
                BannerImage bannerImage = new BannerImage();
                bannerImage.setImg(imgStr);
                bannerImages.add(bannerImage);
            }
            // 刷新banner的图片数据
            binding.mBanner.refreshData(bannerImages);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_service_detail;
    }

    @Override
    public void onDestroyView() {
        // The WebView is detached from its parent before destroy, and both steps run before super
        // while binding is still set.
        binding.mContainer.removeAllViews();
        webView.destroy();
        super.onDestroyView();
    }
}
