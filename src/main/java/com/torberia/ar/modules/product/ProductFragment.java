/*
 * Shows the product home list: a banner above one RecyclerView that a MultiTypeAdapter fills with
 * category grid cells, product rows and an end item, plus a TabLayout of categories. loadProducts
 * runs from setupViewModel, pull-to-refresh and the network retry; each path feeds
 * getProductResult, and handleProductWrap fills the banner, list, cart count and tabs. Tabs and
 * list follow each other: scrolling selects the tab of the first visible product, and tapping a
 * tab or category cell collapses the app bar and scrolls to that category. Scroll and offset
 * listeners are added in onResume and removed in onStop.
 */
package com.torberia.ar.modules.product;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.base.Logger;

import recycler.MultiTypeAdapter;
import app.cart.viewmodel.MainViewModel;
import app.compose.LoginViewModel;
import app.databinding.MainBinding;
import app.shop.adapter.BannerAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.BannerImage;
import com.torberia.ar.modules.base.model.Category;
import com.torberia.ar.modules.base.model.Product;
import com.torberia.ar.modules.base.model.ProductWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.Status;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.vo.BaseVO;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import ui.adapter.CategoryAdapter;
import ui.adapter.ProductAdapter;
import ui.adapter.ProductEndAdapter;

public class ProductFragment extends BaseFragment<MainBinding, MainViewModel>
        implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener {
    private BannerViewPager<BannerImage, BannerAdapter.BannerViewHolder> bannerView;
    private MultiTypeAdapter adapter;
    /**
     * Shared by the scroll listener and scrollToCategory to find and move to positions; it is set
     * in initToolbar.
     */
    private GridLayoutManager layoutManager;

    /**
     * Activity-scoped login state, shared with ProductDetailFragment.
     */
    private LoginViewModel sharedViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product;
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        sharedViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        viewModel.loadProducts();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.setViewModel(viewModel);
        bannerView = binding.bannerPager;

        // Both the tab bar and the toolbar get top padding equal to the status bar height, so they
        // draw below it.
        int statusBarHeight = DensityUtils.getStatusBarHeight(requireContext());

        //为顶部栏目添加状态栏高度的padding
        binding.tabLayout.setPadding(0, statusBarHeight, 0, 0);
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0);
        // A null tint list lets the floating button image keep its own colors.
        binding.fab.setImageTintList(null);

        adapter = new MultiTypeAdapter();

        binding.networkState.setOnRefreshClickListener(this::onToolbarBack);

        // Each item class maps to its own view adapter; category cells report taps to
        // onCategoryClick.
        adapter.register(BaseVO.class, new ProductEndAdapter());
        adapter.register(Category.class, new CategoryAdapter(this::onCategoryClick));
        adapter.register(Product.class, new ProductAdapter());
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration());
        binding.recyclerView.setAdapter(adapter);
        initBanner();

        //恢复AppBarLayout之前的展开/收起状态
        if (!viewModel.isAppBarExpanded()) {
            binding.appBar.setExpanded(false, false);
        } else {
            binding.appBar.setExpanded(true, false);
        }

        // 配置 RecyclerView
        layoutManager = new GridLayoutManager(requireContext(), 4); // 默认 4 列
        layoutManager.setSpanSizeLookup(new CategorySpanSizeLookup());
        binding.recyclerView.setLayoutManager(layoutManager);

        // Shows the stored cart count before any new data arrives.
        binding.fab.setCount(viewModel.getCartCount());
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        //观察商品列表数据
        viewModel.getProductResult().observe(getViewLifecycleOwner(), this::handleProductWrap);

        binding.setClickHandler(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cart:
                if (sharedViewModel.getToken() == null) {
                    sharedViewModel.determinePage();
                    return;
                }

                navigateTo(R.id.shopping_cart_fragment);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set on every resume because ProductDetailFragment overwrites the shared login source
        // with its own ID.
        sharedViewModel.setLoginSource(R.id.product_fragment);

        // Removing the listener before adding it keeps repeated resumes from registering it twice.
        binding.recyclerView.removeOnScrollListener(scrollListener);
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.appBar.addOnOffsetChangedListener(this);

        // 判断是否需要刷新商品列表
        if (viewModel.isLoginRefreshNeeded() && viewModel.getToken() != null) {
            Logger.debug("login again refresh product list");
            viewModel.setLoginRefreshNeeded(false);
            viewModel.loadProducts();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.recyclerView.removeOnScrollListener(scrollListener);
        binding.appBar.removeOnOffsetChangedListener(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Flags a reload whenever the page is left without a token.
        viewModel.setLoginRefreshNeeded(viewModel.getToken() == null);
    }

    private void updateCategoryTabs(List<Category> categoryList) {
        if (ListUtils.isEmpty(categoryList)) {
            return;
        }

        // The listener is off while tabs are rebuilt and is re-added after the loop. This keeps
        // TabLayout's automatic selection of the first added tab from scrolling the list.
        if (binding.tabLayout.getTabCount() > 0) {
            binding.tabLayout.removeAllTabs();
            binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }

        for (Category category : categoryList) {
            // The Category is kept as the tab's tag so the tab listener can read its ID.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(category.getName()).setTag(category));
        }
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    private void handleProductWrap(ResourceData<ProductWrap> resData) {
        // Called before the status check, so the pull-to-refresh spinner stops for success, error
        // and every other status.
        binding.refreshLayout.finishRefresh();

        if (resData.getStatus() == Status.SUCCESS) {
            viewModel.setLoaded(true);

            ProductWrap productWrap = resData.getData();
            updateBanners(productWrap.getSlider());
            // The view model builds its item list from the wrap, so setProductWrap must come
            // before getItems.
            viewModel.setProductWrap(productWrap);
            adapter.submitList(viewModel.getItems());
            binding.fab.setCount(viewModel.getCartCount());
            updateCategoryTabs(viewModel.getCategories());
        } else if (resData.getStatus() == Status.ERROR || resData.getStatus() == Status.NET_ERROR) {
            viewModel.setLoaded(false);
            // The error code is shown in the network-state view, whose retry button calls
            // onToolbarBack.
            binding.networkState.showState(resData.getCode());
        } else {
            handleResourceStatus(resData);
        }
    }

    private void updateBanners(List<BannerImage> bannerList) {
        binding.bannerPager.refreshData(bannerList);
    }

    private void onToolbarBack(View view) {
        viewModel.loadProducts();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        viewModel.loadProducts();
    }

    private void initBanner() {
        // No item listener is passed; page taps are handled by setOnPageClickListener below.
        BannerAdapter bannerAdapter = new BannerAdapter(null);

        bannerView.setIndicatorSliderWidth(DensityUtils.dp2px(18))
                .setIndicatorView(binding.indicator)
                .setOnPageClickListener(position -> {
                    // A null banner for the tapped position ends the tap with no action.
                    BannerImage banner = viewModel.getBanner(position);
                    if (banner == null) {
                        return;
                    }

                    Bundle bundle;
                    // Type 1 opens the banner URL in the web view page, and type 2 opens product
                    // detail under the PRODUCT_ID key that ProductDetailFragment reads. Any other
                    // type does nothing.
                    if (banner.getType() == 1) {
                        bundle = new Bundle();
                        bundle.putString("URL", banner.getUrl());
                        navigateToWithArgs(R.id.webView_fragment, bundle);
                    } else if (banner.getType() == 2) {
                        bundle = new Bundle();
                        bundle.putLong("PRODUCT_ID", banner.getLinkId());
                        navigateToWithArgs(R.id.product_detail_fragment, bundle);
                    }
                })
                .setAdapter(bannerAdapter).create(null);
    }

    /*
     * RecyclerView滚动时，根据第一个可见商品所属的目录选中对应的Tab
     *
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The adapter position is used directly as an index into the view model's items.
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();

            if (ListUtils.isEmpty(viewModel.getItems())) {
                return;
            }

            Object firstItem = viewModel.getItems().get(firstItemPosition);
            if (firstItem instanceof Product) {
                Product product = (Product) firstItem;

                //第一个可见的Item为商品时，关闭tabSync并显示Tab栏
                viewModel.setTabSyncEnabled(false);
                binding.tabLayout.setVisibility(View.VISIBLE);

                // When the list is idle the tab is left alone; only dragging or settling scrolls
                // re-select it.
                if (binding.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }

                // The product's category ID is mapped to a tab index; a tab is selected only if
                // one exists at that index.
                int categoryIndex = viewModel.getCategoryIndex(product.getCateId());
                TabLayout.Tab tab = binding.tabLayout.getTabAt(categoryIndex);
                if (tab != null) {
                    // Selecting the tab fires tabSelectedListener, which calls scrollToCategory;
                    // that call returns early because the list is still scrolling, so the list is
                    // not jumped.
                    tab.select();
                }

            } else {
                // When a category cell or the end item is first, the tab bar is hidden.
                binding.tabLayout.setVisibility(View.GONE);
            }
        }
    };

    private void onCategoryClick(View itemView, Category category) {
        scrollToCategory(category.getId());
    }

    /*
     * 滚动到目录
     *
     * @param categoryId 目录ID
     */
    private void scrollToCategory(long categoryId) {
        // 如果 RecyclerView 正在滚动or被拖动，不执行点击操作
        if (binding.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING ||
                binding.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
            return;
        }

        Logger.debug("scrollByCategory");

        int position = viewModel.getCategoryPosition(categoryId);
        // The app bar is collapsed without animation before scrolling, so the offset below is
        // measured against the collapsed layout.
        binding.appBar.setExpanded(false, false);
        // The category's first item lands 55dp plus the status bar below the top. For example,
        // 55dp at density 3 is 165 px; with a 72 px status bar the offset is 237 px.
        layoutManager.scrollToPositionWithOffset(position, DensityUtils.dp2px(55) + DensityUtils.getStatusBarHeight(requireContext()));

        viewModel.setTabSyncEnabled(false);
        binding.tabLayout.setVisibility(View.VISIBLE);

        // Keeps the selected tab in step with the category just scrolled to.
        int categoryIndex = viewModel.getCategoryIndex(categoryId);
        TabLayout.Tab tab = binding.tabLayout.getTabAt(categoryIndex);
        if (tab != null) {
            tab.select();
        }
    }

    /*
     * 记录appBar的偏移量；appBar未完全收起时，设置tabSync为true
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The raw offset is saved in the view model; it is 0 when fully expanded and grows more
        // negative as the bar collapses.
        viewModel.setVerticalOffset(verticalOffset);

        // With a total scroll range of 300 px, an offset of -120 gives 120 < 300, so sync is
        // enabled. At -300 the bar is fully collapsed and the flag is left unchanged.
        if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {
            viewModel.setTabSyncEnabled(true);
        }
    }

    /*
     * 处理Tab选中状态
     *
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // 获取选中 Tab 对应的数据
            Category category = (Category) tab.getTag();

            if (category != null) {
                scrollToCategory(category.getId());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /*
     * 控制Recycle Item样式
     *
     */
    class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            if (viewModel.getItems() == null) {
                return 0;
            }

            Object item = viewModel.getItems().get(position);

            if (item instanceof Category) {
                return 1; // Category 每行展示四个
            } else if (item instanceof Product) {
                return 4; // Product 独占一行
            } else if (item instanceof BaseVO) {
                return 4; // BaseVO 独占一行
            } else {
                return 4; // 默认
            }
        }
    }

    /*
     * 商品列表模型里增加间距
     *
     */
    static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * 14dp is converted to pixels once, when the decoration is built.
         */
        int spacing = DensityUtils.dp2px(14);

        public SpacingItemDecoration() {
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // 设置每个 Item 的边距
            outRect.set(spacing, 0, spacing, spacing);
        }
    }

    @Override
    protected void goBack() {
        // Back on this page does not pop the stack; it sends a HOME intent, so the launcher comes
        // to the front while the app stays in the background.
        Intent intent = new Intent();
        //属于"HOME"级别
        intent.addCategory(Intent.CATEGORY_HOME);
        //设置启动动作
        intent.setAction(Intent.ACTION_MAIN);
        //开启Launcher
        startActivity(intent);
    }
}
